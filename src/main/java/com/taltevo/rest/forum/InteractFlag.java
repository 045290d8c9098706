/*
 * Maps two interaction states to byte codes 0 and 1; fromCode((byte) 1) returns SUPPORT, and any
 * other value, or null, returns null.
 */
package com.taltevo.rest.forum;

/**
 * Interact flag.
 */
public enum InteractFlag {
    /** 不允许评论 */
    UNSUPPORT((byte) 0),
    /** 允许评论 */
    SUPPORT((byte) 1);

    private Byte code;

    InteractFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static InteractFlag fromCode(Byte code) {
        for (InteractFlag v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
