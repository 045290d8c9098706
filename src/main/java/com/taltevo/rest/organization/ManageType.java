/*
 * Maps ENTERPRISE to byte code 1 and resolves codes back to the constant through fromCode.
 */
package com.taltevo.rest.organization;

/**
 * Manage type.
 */
public enum ManageType {
    ENTERPRISE((byte) 1);

    private Byte code;

    ManageType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans values(); null or any code other than 1 returns null, not an error.
     */
    public static ManageType fromCode(Byte code) {
        for (ManageType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
