/*
 * Three constants whose codes equal their names. fromCode uses exact String.equals, so "DATETIME"
 * matches DATETIME and never DATE, and unknown or null text returns null.
 */
package com.taltevo.rest.general_approval;

/**
 * General form date type.
 */
public enum GeneralFormDateType {
    DATE("DATE"),
    TIME("TIME"),
    DATETIME("DATETIME");

    private String code;

    GeneralFormDateType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static GeneralFormDateType fromCode(String code) {
        for (GeneralFormDateType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
