/*
 * Maps the Byte codes 1 to 3 onto SMALL, MEDIUM and LARGE.
 */
package com.taltevo.rest.portal;

/**
 * Title size.
 */
public enum TitleSize {
    SMALL((byte) 1),
    MEDIUM((byte) 2),
    LARGE((byte) 3);

    private Byte code;

    TitleSize(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans the values in order with equals: fromCode((byte) 2) returns MEDIUM, while 0, 4 or null
     * returns null.
     */
    public static TitleSize fromCode(Byte code) {
        for (TitleSize v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
