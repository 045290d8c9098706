/*
 * Stores one form's values under dotted keys. A one-part key such as "A" names a top-level value.
 * A three-part key "A.B.2" names item B in row 2 of sub-form A: the third part selects the SubData
 * row and the second part selects the item inside it. The calculators read rows 0 to size-1
 * through these keys, so row numbers are kept contiguous when a row is removed.
 */
package com.taltevo.android.modual.form.datahelper;

import android.text.TextUtils;

import com.taltevo.android.modual.form.component.IFormDataProvider;

import java.util.HashMap;
import java.util.Map;

public class DataPool {

    public Map<String, Data> mDataMap;

    public DataPool() {
        mDataMap = new HashMap<>();
    }

    /**
     * Two-part keys, and keys of four or more parts, always return null.
     */
    public Data getData(String key) {
        if (key == null) {
            return null;
        }
        // Accepts keys written as placeholders: "${A.B.1}" is cut to "A.B.1". The cut assumes a
        // "${" prefix and a "}" suffix.
        if (key.startsWith("$")) {
            key = key.substring(2, key.length() - 1);
        }
        String[] keys = key.split("\\.");
        if (keys.length == 1) {
            return mDataMap.get(keys[0]);
        } else if (keys.length == 3) {
            Data data = mDataMap.get(keys[0]);
            if (data != null) {
                SubData subData = data.getSubData(keys[2]);
                if (subData != null) {
                    return subData.getData(keys[1]);
                }
            }
        }
        return null;
    }

    //获取数据源某项输长度
    public int getDataSize(String key) {
        // Takes a two-part key such as "A.B", of which only the first part is used. A FORM_DATA
        // node counts as 1, a sub-form counts its rows, and one-part keys or unknown sources give
        // 0.
        String[] keys = key.split("\\.");
        if (keys.length > 1) {
            Data data = mDataMap.get(keys[0]);
            if (data != null) {
                if (data.getDataType().equals(Data.DataType.FORM_DATA)) {
                    return 1;
                } else {
                    return data.getSubDataMap().size();
                }
            }
        }
        return 0;
    }

    /**
     * Reuses an existing node and replaces only its provider; empty keys are ignored.
     */
    public void putData(String key, IFormDataProvider formDataProvider) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        String[] keys = key.split("\\.");
        if (keys.length == 1) {
            String dataKey = keys[0];
            Data data = mDataMap.get(dataKey);
            if (data == null) {
                data = new Data(Data.DataType.FORM_DATA);
            }
            data.setFormDataProvider(formDataProvider);
            mDataMap.put(dataKey, data);
        } else if (keys.length == 3) {
            // For "A.B.2", sourceKey is A, subKey is the item B and field is row 2, despite the
            // names.
            String sourceKey = keys[0];
            String subKey = keys[1];
            String field = keys[2];
            Data data = mDataMap.get(sourceKey);
            if (data == null) {
                data = new Data(Data.DataType.SUB_FORM_DATA);
            }
            mDataMap.put(sourceKey, data);
            SubData subData =  data.getSubData(field);
            if (subData == null) {
                subData = new SubData();
            }
            subData.putData(subKey, formDataProvider);
            data.putSubData(field, subData);
        }
    }

    /**
     * The three-part path looks up the source and the row before removing, so both must exist.
     */
    public Data removeData(String key) {
        String[] keys = key.split("\\.");
        if (keys.length == 1) {
            return mDataMap.remove(keys[0]);
        } else if (keys.length == 3) {
            return mDataMap.get(keys[0]).getSubData(keys[2]).removeData(keys[1]);
        }
        return null;
    }

    /**
     * Deletes one row and moves every later row down by one. Example: with rows 0 to 3, removing
     * row 1 moves row 2 to 1 and row 3 to 2, and the loop stops when row 4 is absent, leaving rows
     * 0 to 2.
     */
    public void removeData(String key, int position) {
        Data data = mDataMap.get(key);
        if (data != null) {
            Data.DataType dataType = data.getDataType();
            switch (dataType) {
                case FORM_DATA:
                case SUB_FORM_DATA:
                    Map<String, SubData> map = data.getSubDataMap();
                    map.remove(String.valueOf(position));
                    int index = position;
                    SubData subData = null;

                    // Pre-increment reads the next row key before each move, so the loop ends at
                    // the first missing row number.
                    while ((subData = map.remove(String.valueOf(++index))) != null) {
                        map.put(String.valueOf(index - 1), subData);
                    }

                    break;
            }
        }
    }

}
