/*
 * Holds one sub-form row in the data pool: a map from item name, the second key part, to a
 * FORM_DATA node. putData reuses an existing node and replaces only its provider, and removeData
 * returns the removed node or null.
 */
package com.taltevo.android.modual.form.datahelper;

import com.taltevo.android.modual.form.component.IFormDataProvider;

import java.util.HashMap;
import java.util.Map;

public class SubData {

    public Map<String, Data> mDataMap;

    public SubData() {
        mDataMap = new HashMap<>();
    }

    public Data getData(String key) {
        return mDataMap.get(key);
    }

    public Map<String, Data> getDataMap() {
        return mDataMap;
    }

    public void putData(String key, IFormDataProvider formDataProvider) {
        Data data = mDataMap.get(key);
        if (data == null) {
            data = new Data(Data.DataType.FORM_DATA);
        }
        data.setFormDataProvider(formDataProvider);
        mDataMap.put(key, data);
    }

    public Data removeData(String key) {
        return mDataMap.remove(key);
    }

    public void setDataMap(Map<String, Data> dataMap) {
        mDataMap = dataMap;
    }
}
