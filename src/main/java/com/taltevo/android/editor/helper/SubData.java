/*
 * Maps a string key to a Data entry inside one sub-entry of a DataPool. putData reuses an existing
 * Data and only swaps its EditNumberInput, and notifyChange passes the data source on to every
 * stored entry.
 */
package com.taltevo.android.editor.helper;

import com.taltevo.android.editor.EditNumberInput;

import java.util.HashMap;
import java.util.Map;

public class SubData {
    private Map<String, Data> mDataMap;

    public SubData() {
        mDataMap = new HashMap<>();
    }

    /**
     * Returns the live map, so a caller that changes it changes this SubData too.
     */
    public Map<String, Data> getDataMap() {
        return mDataMap;
    }

    public void setDataMap(Map<String, Data> mDataMap) {
        this.mDataMap = mDataMap;
    }

    public void putData(String key, EditNumberInput view) {
        Data data = mDataMap.get(key);
        if (data == null) {
            data = new Data(Data.DataType.DATA);
        }
        data.setEditNumberInput(view);
        mDataMap.put(key, data);
    }

    public Data getData(String key) {
        return mDataMap.get(key);
    }

    public Data removeData(String key) {
        return mDataMap.remove(key);
    }

    public void notifyChange(String dataSource) {
        for (String key : mDataMap.keySet()) {
            Data data = mDataMap.get(key);
            if (data != null) {
                data.notifyChange(dataSource);
            }
        }
    }
}
