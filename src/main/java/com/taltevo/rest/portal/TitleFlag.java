/*
 * Maps the single Byte code 0 to LEFT.
 */
package com.taltevo.rest.portal;

/**
 * Title flag.
 */
public enum TitleFlag {
    LEFT((byte) 0);

    private Byte code;

    TitleFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans values() and compares with equals, so null or any code other than 0 returns null.
     */
    public static TitleFlag fromCode(Byte code) {
        for (TitleFlag v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
