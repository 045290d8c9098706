/*
 * Three constants whose code strings match their names. fromCode is case-sensitive, so "READONLY"
 * returns READONLY, while "readonly" or null returns null.
 */
package com.taltevo.rest.general_approval;

/**
 * General form data visible type.
 */
public enum GeneralFormDataVisibleType {
    READONLY("READONLY"),
    HIDDEN("HIDDEN"),
    EDITABLE("EDITABLE");

    private String code;

    GeneralFormDataVisibleType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static GeneralFormDataVisibleType fromCode(String code) {
        for (GeneralFormDataVisibleType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
