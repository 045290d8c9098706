/*
 * Maps two scopes to the Byte codes 0 and 1 and resolves a code back to its constant.
 */
package com.taltevo.rest.family;

/**
 * Param type.
 */
public enum ParamType {
    /** 园区 */
    COMMUNITY((byte) 0),
    /** 家庭 */
    FAMILY((byte) 1);

    private Byte code;

    ParamType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans values() with equals, so (byte) 1 gives FAMILY, and 2 or null gives null.
     */
    public static ParamType fromCode(Byte code) {
        for (ParamType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
