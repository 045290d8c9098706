/*
 * Holds two independent String lists, selectValue and pinYin, by reference through plain
 * accessors; their sizes are not kept equal, and either list may be null.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

/**
 * Data of a general form multi select.
 */
public class GeneralFormMultiSelectDTO {
    public List<String> selectValue;
    public List<String> pinYin;

    public List<String> getSelectValue() {
        return selectValue;
    }

    public void setSelectValue(List<String> selectValue) {
        this.selectValue = selectValue;
    }

    public List<String> getPinYin() {
        return pinYin;
    }

    public void setPinYin(List<String> pinYin) {
        this.pinYin = pinYin;
    }
}
