/*
 * Pairs the Byte codes 1 and 2 with the two publish states. No constant has code 0, so
 * fromCode((byte) 0) returns null, as it does for null or any other value.
 */
package com.taltevo.rest.forum;

/**
 * Topic publish status.
 */
public enum TopicPublishStatus {
    /** 未发布 */
    UNPUBLISHED((byte) 1),
    /** 已发布 */
    PUBLISHED((byte) 2);

    private Byte code;

    TopicPublishStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static TopicPublishStatus fromCode(Byte code) {
        for (TopicPublishStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
