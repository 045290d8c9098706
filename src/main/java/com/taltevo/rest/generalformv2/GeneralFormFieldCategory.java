/*
 * Maps the field category codes "common" and "preset" to constants, decodes them and prints a
 * constant as JSON.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum GeneralFormFieldCategory {
    COMMON("common"),
    PRESET("preset");

    public String code;

    private GeneralFormFieldCategory(String code) {
        this.code = code;
    }

    /**
     * Returns null for any unmatched code, null included, so callers must check the result;
     * GeneralFormFieldDTO keeps its category as such a string.
     */
    public static GeneralFormFieldCategory fromCode(String code) {
        for (GeneralFormFieldCategory fieldCategory : GeneralFormFieldCategory.values()) {
            if (StringUtils.equals(fieldCategory.getCode(), code)) {
                return fieldCategory;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
