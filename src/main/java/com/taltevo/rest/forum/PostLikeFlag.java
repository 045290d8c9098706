/*
 * Pairs the Byte codes 0 and 1 with two constants; fromCode compares with Byte.equals, so
 * fromCode((byte) 1) returns LIKE, while 2 or null returns null.
 */
package com.taltevo.rest.forum;

/**
 * Post like flag.
 */
public enum PostLikeFlag {
    /** 未点赞 */
    NONE((byte) 0),
    /** 已点赞 */
    LIKE((byte) 1);

    private Byte code;

    PostLikeFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static PostLikeFlag fromCode(Byte code) {
        for (PostLikeFlag v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
