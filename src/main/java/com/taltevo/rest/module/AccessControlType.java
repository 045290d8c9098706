package com.taltevo.rest.module;

/**
 * Access control type.
 */
public enum AccessControlType {
    LOGON("LOGON"),
    AUTH("AUTH");

    private String code;

    AccessControlType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static AccessControlType fromCode(String code) {
        for (AccessControlType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
