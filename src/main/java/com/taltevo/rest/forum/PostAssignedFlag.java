/*
 * Maps two states to byte codes 0 and 1; fromCode scans both constants, so fromCode((byte) 0)
 * returns NONE and any unknown code, or null, returns null.
 */
package com.taltevo.rest.forum;

/**
 * Post assigned flag.
 */
public enum PostAssignedFlag {
    /** 未推送 */
    NONE((byte) 0),
    /** 已推送 */
    ASSIGNED((byte) 1);

    private Byte code;

    PostAssignedFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static PostAssignedFlag fromCode(Byte code) {
        for (PostAssignedFlag v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
