/*
 * Keeps a registry of Data entries keyed by a dot-separated data source, and binds each entry to
 * an EditNumberInput view. A one-part source such as "total" maps straight to a DATA entry. A
 * three-part source such as "rows.price.0" is stored under its first part as a SUB_DATA entry;
 * that entry's SubData is keyed by the third part and holds a Data keyed by the second part.
 * getData also accepts the "${...}" form, notifyChange forwards to every top-level entry, and the
 * index-based removeData keeps sub-entry keys contiguous.
 */
package com.taltevo.android.editor.helper;

import android.text.TextUtils;

import com.taltevo.android.editor.EditNumberInput;

import java.util.HashMap;
import java.util.Map;

public class DataPool {
    /**
     * Top-level entries, keyed by the first segment of the data source.
     */
    private Map<String, Data> mDataMap;

    public DataPool() {
        mDataMap = new HashMap<>();
    }

    /**
     * Empty sources return at once, and sources that split into two, or four or more, parts fall
     * through both branches and change nothing.
     */
    public void putData(String dataSource, EditNumberInput view) {
        if (TextUtils.isEmpty(dataSource)) {
            return;
        }

        String[] params = dataSource.split("\\.");

        if (params.length == 1) {
            // An existing entry is reused, so only its view is replaced and anything else it holds
            // is kept.
            Data data = mDataMap.get(params[0]);
            if (data == null) {
                data = new Data(Data.DataType.DATA);
            }
            data.setEditNumberInput(view);
            mDataMap.put(params[0], data);
        } else if (params.length == 3){
            Data data = mDataMap.get(params[0]);
            if (data == null) {
                data = new Data(Data.DataType.SUB_DATA);
            }
            // The same object is stored before it is filled, so the sub-entry added below is
            // visible through the map.
            mDataMap.put(params[0], data);

            // For "rows.price.0", the SubData under key "0" receives the view under key "price".
            SubData subData = data.getSubData(params[2]);
            if (subData == null) {
                subData = new SubData();
            }
            subData.putData(params[1], view);
            data.putSubData(params[2], subData);
        }
    }

    public Data getData(String dataSource) {
        if (dataSource == null) {
            return null;
        }

        // strip the "${...}" wrapper
        if (dataSource.startsWith("$")) {
            // Drops the first two characters and the last one, so "${rows.price.0}" becomes
            // "rows.price.0".
            dataSource = dataSource.substring(2, dataSource.length()-1);
        }

        String[] params = dataSource.split("\\.");

        if (params.length == 1) {
            Data data = mDataMap.get(params[0]);
            if (data != null) {
                return data;
            }
        } else if (params.length == 3) {
            Data data = mDataMap.get(params[0]);
            if (data != null) {
                SubData subData = data.getSubData(params[2]);
                if (subData != null) {
                    return subData.getData(params[1]);
                }
            }
        }
        return null;
    }

    public Data removeData(String dataSource) {
        String[] params = dataSource.split("\\.");

        if (params.length == 1) {
            return mDataMap.remove(params[0]);
        } else if (params.length == 3) {
            Data data = mDataMap.get(params[0]);
            return data.getSubData(params[2]).removeData(params[1]);
        }
        return null;
    }

    public void notifyChange(String dataSource) {
        for (String key : mDataMap.keySet()) {
            Data data = mDataMap.get(key);
            if (data != null) {
                data.notifyChange(dataSource);
            }
        }
    }

    /**
     * Only multi-part sources count. For "rows.price.0" it returns 1 if "rows" is a DATA entry,
     * and otherwise the number of sub-entries under "rows"; a one-part source or an unknown first
     * part gives 0.
     */
    public int getDataSize(String dataSource) {
        String[] params = dataSource.split("\\.");

        if (params.length > 1) {
            Data data = mDataMap.get(params[0]);
            if (data == null) {
                return 0;
            }
            if (data.getDataType().equals(Data.DataType.DATA)) {
                return 1;
            } else {
                return data.getSubDataMap().size();
            }
        }

        return 0;
    }

    /**
     * Here dataSource is only the top-level key, and index names a sub-entry key written in
     * decimal.
     */
    public void removeData(String dataSource, int index) {
        Data data = mDataMap.get(dataSource);
        if (data != null) {
            switch (data.getDataType()) {
                default:
                    // remove the entry and shift the following indices down by one
                    Map<String, SubData> map = data.getSubDataMap();
                    map.remove(String.valueOf(index));
                    // Example: with keys "0", "1" and "2" and index 1, "1" is removed, "2" moves
                    // to "1", the lookup of "3" misses and the loop ends; a gap in the numbering
                    // stops the shift at that point.
                    while (true) {
                        SubData subData = map.remove(String.valueOf(++index));
                        if (subData != null) {
                            map.put(String.valueOf(index-1), subData);
                        } else {
                            break;
                        }
                    }
                    break;
            }
        }
    }
}
