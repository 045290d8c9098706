/*
 * Enum mapping each message type to a Byte code, 1 or 2.
 */
package com.taltevo.rest.enterprisemoment;

/**
 * Message type.
 */
public enum MessageType {
    /** 评论 */
    DO_COMMENT((byte) 1),
    /** 点赞 */
    DO_FAVOURITE((byte) 2);

    private Byte code;

    MessageType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans values() and returns null for a code matching neither constant or for a null code,
     * since Byte.equals compares values and is false for null.
     */
    public static MessageType fromCode(Byte code) {
        for (MessageType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
