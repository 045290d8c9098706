/*
 * Maps byte 0 to FALSE and byte 1 to TRUE.
 */
package com.taltevo.rest.common;

/**
 * True or false flag.
 */
public enum TrueOrFalseFlag {
    /** 否 */
    FALSE((byte) 0),
    /** 是 */
    TRUE((byte) 1);

    private Byte code;

    TrueOrFalseFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans both constants in turn. Any other byte, such as 2, or null returns null, so callers
     * must handle a third outcome.
     */
    public static TrueOrFalseFlag fromCode(Byte code) {
        for (TrueOrFalseFlag v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
