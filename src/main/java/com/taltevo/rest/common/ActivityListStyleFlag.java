/*
 * Maps the byte codes 0 and 1 to list style constants and back.
 */
package com.taltevo.rest.common;

/**
 * Activity list style flag.
 */
public enum ActivityListStyleFlag {
    /** 通用列表 */
    ZUOLIN_COMMON((byte) 0),
    /** 定制列表 */
    OFFICEASY_CUSTOM((byte) 1);

    private Byte code;

    ActivityListStyleFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans every constant and returns the one whose code equals the argument, so 1 yields
     * OFFICEASY_CUSTOM. An unknown code or null yields null rather than an exception.
     */
    public static ActivityListStyleFlag fromCode(Byte code) {
        for (ActivityListStyleFlag v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
