/*
 * Pairs each express target with a fixed Byte code and a description string, and maps a code back
 * to its constant.
 */
package com.taltevo.rest.express;

/**
 * Express target type.
 */
public enum ExpressTargetType {
    THE_SAME_CITY((byte) 1, "同城"),
    OTHER_CITIES((byte) 2, "外埠");

    private Byte code;
    private String description;

    ExpressTargetType(Byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public Byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Scans values() and compares with equals on the boxed values, so (byte) 2 returns
     * OTHER_CITIES, while 3 or null returns null rather than throwing.
     */
    public static ExpressTargetType fromCode(Byte code) {
        for (ExpressTargetType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
