/*
 * An enum with two constants that maps the byte codes 0 and 1 to the two ways a conversation can
 * close.
 */
package com.taltevo.rest.servicehotline;

/**
 * <ul>
 * <li>CUSTOMER_SERVICE_CLOSE: 0 客服关闭会话</li>
 * <li>AUTO_CLOSE: 1 自动关闭会话</li>
 * </ul>
 */
public enum ConversationsCloseStatus {

    CUSTOMER_SERVICE_CLOSE((byte) 0), AUTO_CLOSE((byte) 1);

    public byte code;

    ConversationsCloseStatus(byte code) {
        this.code = code;
    }

    /**
     * Returns the constant whose code matches, so 1 gives AUTO_CLOSE. Any other byte, such as 2,
     * gives null, so callers must check before dereferencing the result.
     */
    public static ConversationsCloseStatus fromCode(byte code) {
        for (ConversationsCloseStatus v : ConversationsCloseStatus.values()) {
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
