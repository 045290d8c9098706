/*
 * An enum with two constants that maps byte codes to whether a conversation exists.
 */
package com.taltevo.rest.servicehotline;

/**
 * <ul>
 * <li>EXIST: 0 存在</li>
 * <li>NOT_EXIST: 1 不存在</li>
 * </ul>
 */
public enum ConversationsExitsStatus {

    /**
     * The codes run opposite to a boolean flag: 0 means EXIST and 1 means NOT_EXIST.
     */
    EXIST((byte) 0), NOT_EXIST((byte) 1);

    public byte code;

    ConversationsExitsStatus(byte code) {
        this.code = code;
    }

    /**
     * Linear search over both constants. Any byte other than 0 or 1, for example 2, returns null.
     */
    public static ConversationsExitsStatus fromCode(byte code) {
        for (ConversationsExitsStatus v : ConversationsExitsStatus.values()) {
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
