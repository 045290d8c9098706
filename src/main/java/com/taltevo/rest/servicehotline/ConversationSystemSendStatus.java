/*
 * An enum with two constants that maps the byte codes 0 and 1 to the two send origins.
 */
package com.taltevo.rest.servicehotline;

/**
 * <ul>
 * <li>PEOPLE_SEND: 0 人发</li>
 * <li>SYSTEM_SEND: 1 系统发</li>
 * </ul>
 */
public enum ConversationSystemSendStatus {

    PEOPLE_SEND((byte) 0), SYSTEM_SEND((byte) 1);

    public byte code;

    ConversationSystemSendStatus(byte code) {
        this.code = code;
    }

    /**
     * Scans both constants linearly. Unlike the other status enums in this package, an unknown
     * code such as 5 falls back to PEOPLE_SEND, so this method never returns null.
     */
    public static ConversationSystemSendStatus fromCode(byte code) {
        for (ConversationSystemSendStatus v : ConversationSystemSendStatus.values()) {
            if (v.code == code) {
                return v;
            }
        }
        return PEOPLE_SEND;
    }

    public byte getCode() {
        return code;
    }
}
