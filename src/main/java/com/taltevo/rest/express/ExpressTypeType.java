/*
 * Pairs each express type with a Byte code from 1 to 3 and a description string, and maps a code
 * back to its constant.
 */
package com.taltevo.rest.express;

/**
 * Express type type.
 */
public enum ExpressTypeType {
    GOODS((byte) 1, "物品"),
    FILE((byte) 2, "文件"),
    OTHER((byte) 3, "其他");

    private Byte code;
    private String description;

    ExpressTypeType(Byte code, String description) {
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
     * Linear scan using Byte.equals, so (byte) 3 yields OTHER; 0, 4 or null yield null, which
     * callers must check.
     */
    public static ExpressTypeType fromCode(Byte code) {
        for (ExpressTypeType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
