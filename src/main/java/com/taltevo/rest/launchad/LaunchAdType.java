/*
 * Maps launch ad content kinds to byte codes: 1 for IMAGE and 2 for VIDEO.
 */
package com.taltevo.rest.launchad;

/**
 * Launch ad type.
 */
public enum LaunchAdType {
    IMAGE((byte) 1),
    VIDEO((byte) 2);

    private Byte code;

    LaunchAdType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans values() in order and compares by value with Byte.equals, so an unmatched or null code
     * such as 3 returns null.
     */
    public static LaunchAdType fromCode(Byte code) {
        for (LaunchAdType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
