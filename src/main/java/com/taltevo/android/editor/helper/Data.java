/*
 * Holds one value source for the calculator. A DATA entry reads its number from an
 * EditNumberInput's text, while a SUB_DATA entry keeps SubData objects by key. notifyChange sends
 * a change either to the input's reCalculator or to every non-null SubData in the map.
 */
package com.taltevo.android.editor.helper;

import com.taltevo.android.editor.EditNumberInput;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class Data {

    public enum DataType{
        DATA, SUB_DATA
    }

    private DataType mDataType;
    private EditNumberInput mEditNumberInput;
    /**
     * getSubData and putSubData accept a null map set through setSubDataMap: lookups return null
     * and puts do nothing.
     */
    private Map<String, SubData> mSubDataMap = new HashMap<>();

    public Data(DataType dataType) {
        mDataType = dataType;
    }

    public EditNumberInput getEditNumberInput() {
        return mEditNumberInput;
    }

    public void setEditNumberInput(EditNumberInput editNumberInput) {
        this.mEditNumberInput = editNumberInput;
    }

    public Map<String, SubData> getSubDataMap() {
        return mSubDataMap;
    }

    public void setSubDataMap(Map<String, SubData> subDataMap) {
        this.mSubDataMap = subDataMap;
    }

    public SubData getSubData(String key) {
        return mSubDataMap != null ? mSubDataMap.get(key) : null;
    }

    public void putSubData(String key, SubData subData) {
        if(mSubDataMap != null) {
            mSubDataMap.put(key, subData);
        }
    }

    public BigDecimal getValue(){
        try {
            // A missing input gives 0, and so does text that is not a number, including an empty
            // field.
            return mEditNumberInput != null ? new BigDecimal(mEditNumberInput.getEditText().getText().toString()) : new BigDecimal(0);
        } catch (NumberFormatException e) {
            return new BigDecimal(0);
        }
    }

    public void notifyChange(String key) {
        if(mDataType.equals(DataType.DATA)) {
            if(mEditNumberInput != null) {
                mEditNumberInput.reCalculator(key);
            }
        } else {
            for(String s: mSubDataMap.keySet()) {
                SubData subData = mSubDataMap.get(s);
                if(subData != null) {
                    subData.notifyChange(key);
                }
            }

        }
    }

    public DataType getDataType() {
        return mDataType;
    }

    public void setDataType(DataType dataType) {
        this.mDataType = dataType;
    }

}
