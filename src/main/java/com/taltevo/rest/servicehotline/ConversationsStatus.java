/*
 * An enum with two constants for the two states of a conversation, keyed by byte code.
 */
package com.taltevo.rest.servicehotline;

/**
 * <ul>
 * <li>ACTIVE: 0 会话中</li>
 * <li>INACTIVE: 2 会话结束</li>
 * </ul>
 */
public enum ConversationsStatus {

    /**
     * The codes are 0 and 2, with no 1, so fromCode((byte) 1) returns null rather than a constant.
     */
    ACTIVE((byte) 0), INACTIVE((byte) 2);

    public byte code;

    ConversationsStatus(byte code) {
        this.code = code;
    }

    public static ConversationsStatus fromCode(byte code) {
        for (ConversationsStatus v : ConversationsStatus.values()) {
            if (v.code == code) {
                return v;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }
}
