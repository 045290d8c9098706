/*
 * Pairs the Byte codes 0 and 2 with constants. No constant has code 1, so fromCode((byte) 1)
 * returns null, as does null, while (byte) 2 returns ACTIVE.
 */
package com.taltevo.rest.forum;

/**
 * Post status.
 */
public enum PostStatus {
    /** 已删除 */
    INACTIVE((byte) 0),
    /** 正常 */
    ACTIVE((byte) 2);

    private Byte code;

    PostStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static PostStatus fromCode(Byte code) {
        for (PostStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
