/*
 * Holds one node of a form's data pool. A FORM_DATA node wraps a single value provider. A
 * SUB_FORM_DATA node holds one SubData per sub-form row, keyed by row index. getValue turns the
 * provider's text into a number for the aggregate functions.
 */
package com.taltevo.android.modual.form.datahelper;

import com.taltevo.android.modual.form.component.IFormDataProvider;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class Data {

    public DataType mDataType;
    public IFormDataProvider mFormDataProvider;
    public Map<String, SubData> mSubDataMap;

    /**
     * The map always starts empty, so the null checks below only matter after setSubDataMap(null).
     */
    public Data(DataType dataType) {
        mSubDataMap = new HashMap<>();
        mDataType = dataType;

    }

    public DataType getDataType() {
        return mDataType;
    }

    public IFormDataProvider getFormDataProvider() {
        return mFormDataProvider;
    }

    public SubData getSubData(String key) {
        if (mSubDataMap != null) {
            return mSubDataMap.get(key);
        }
        return null;
    }

    public Map<String, SubData> getSubDataMap() {
        return mSubDataMap;
    }

    /**
     * Any failure yields zero, never null: no provider, null text, or text that does not parse.
     * For example "12.5" gives 12.5 and "abc" gives 0, which counts as 0 in sums and averages.
     */
    public BigDecimal getValue() {
        try {
            if (mFormDataProvider != null && (mFormDataProvider.getData() != null)) {
                return new BigDecimal(mFormDataProvider.getData());
            }
        } catch (NumberFormatException e) {
            return new BigDecimal(0);
        }
        return new BigDecimal(0);
    }

    public void putSubData(String key, SubData subData) {
        if (mSubDataMap != null) {
            mSubDataMap.put(key, subData);
        }
    }

    public void setDataType(DataType dataType) {
        mDataType = dataType;
    }

    public void setFormDataProvider(IFormDataProvider formDataProvider) {
        mFormDataProvider = formDataProvider;
    }

    public void setSubDataMap(Map<String, SubData> subDataMap) {
        mSubDataMap = subDataMap;
    }

    /**
     * A FORM_DATA node uses only its provider, and a SUB_FORM_DATA node uses only its row map.
     */
    public enum DataType {
        FORM_DATA,
        SUB_FORM_DATA
    }

}
