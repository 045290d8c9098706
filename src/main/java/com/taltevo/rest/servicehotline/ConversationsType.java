/*
 * An enum with two constants that maps the byte codes 0 and 1 to the two kinds of conversation.
 */
package com.taltevo.rest.servicehotline;

/**
 * <ul>
 * <li>COMMUNITY: 0 园区</li>
 * <li>FAMILY: 1 家庭</li>
 * </ul>
 */
public enum ConversationsType {

    COMMUNITY((byte) 0), FAMILY((byte) 1);

    public byte code;

    ConversationsType(byte code) {
        this.code = code;
    }

    /**
     * Returns the matching constant, so 1 gives FAMILY. Any other code, for example 2, returns
     * null.
     */
    public static ConversationsType fromCode(byte code) {
        for (ConversationsType v : ConversationsType.values()) {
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
