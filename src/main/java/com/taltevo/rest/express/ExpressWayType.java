/*
 * Pairs each express way with a Byte code and a description string, and resolves a code back to
 * its constant.
 */
package com.taltevo.rest.express;

/**
 * Express way type.
 */
public enum ExpressWayType {
    LAND_CARRIAGE((byte) 1, "陆运"),
    AIR_TRANSPORTATION((byte) 2, "航空");

    private Byte code;
    private String description;

    ExpressWayType(Byte code, String description) {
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
     * Returns the constant whose code equals the argument: (byte) 1 gives LAND_CARRIAGE; any
     * unmatched value or null gives null rather than an exception.
     */
    public static ExpressWayType fromCode(Byte code) {
        for (ExpressWayType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
