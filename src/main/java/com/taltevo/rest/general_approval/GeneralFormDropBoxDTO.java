package com.taltevo.rest.general_approval;

import java.util.List;

/**
 * Data of a general form drop box.
 */
public class GeneralFormDropBoxDTO {
    public List<String> selectValue;

    public List<String> getSelectValue() {
        return selectValue;
    }

    /**
     * Keeps the given list reference, with no copy or null check.
     */
    public void setSelectValue(List<String> selectValue) {
        this.selectValue = selectValue;
    }
}
