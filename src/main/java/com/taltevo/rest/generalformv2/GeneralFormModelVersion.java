/*
 * Names the two form model versions, each with a string code equal to its constant name, and maps
 * a code back to its constant.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum  GeneralFormModelVersion {
    GENERAL_FORM("GENERAL_FORM"),
    GENERAL_FORM_V2("GENERAL_FORM_V2");

    public String code;

    private GeneralFormModelVersion(String code) {
        this.code = code;
    }

    /**
     * Scans values() in declaration order with the null-safe, case-sensitive StringUtils.equals,
     * so fromCode("GENERAL_FORM_V2") gives GENERAL_FORM_V2, while "general_form" or null gives
     * null.
     */
    public static GeneralFormModelVersion fromCode(String code) {
        GeneralFormModelVersion[] modes = GeneralFormModelVersion.values();
        for (GeneralFormModelVersion mode: modes) {
            if (StringUtils.equals(mode.getCode(), code)) {
                return mode;
            }
        }
        return null;
    }

    public String getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
