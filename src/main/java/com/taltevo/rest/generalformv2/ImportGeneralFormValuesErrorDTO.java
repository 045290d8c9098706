/*
 * Describes one failed row of an import as a row number and a text description, both plain fields
 * with unchecked accessors.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class ImportGeneralFormValuesErrorDTO {
    /**
     * rowNum is an Integer, so it may be null; nothing here fixes whether counting starts at 0 or
     * 1.
     */
    public Integer rowNum;

    public String description;

    public String getDescription() {
        return description;
    }

    public Integer getRowNum() {
        return rowNum;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRowNum(Integer rowNum) {
        this.rowNum = rowNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
