/*
 * Maps two access levels to Byte codes 1 and 2, with a lookup from code back to constant.
 */
package com.taltevo.rest.module;

/**
 * Access control type.
 */
public enum AccessControlType {
    LOGON((byte) 1),
    AUTH((byte) 2);

    private Byte code;

    AccessControlType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans values() using Byte.equals, so a Byte of 2 gives AUTH, while 3 or null gives null.
     */
    public static AccessControlType fromCode(Byte code) {
        for (AccessControlType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
