/*
 * Delivery channels, each carrying its own name as a string code.
 */
package com.taltevo.rest.messaging.constants;

public enum MessageType {

    MESSAGE("MESSAGE"),// 站内信
    EMAIL("EMAIL"),// 邮件
    SMS("SMS"),// 短信
    WECHAT("WECHAT"); // 微信消息

    public String type;

    MessageType(String type) {
        this.type = type;
    }

    /**
     * Scans the constants for an exact, case-sensitive match; an unknown or null code returns
     * null, so "email" gives null.
     */
    public static MessageType fromCode(String code) {
        for (MessageType msg : MessageType.values()) {
            if (msg.getType().equals(code)) {
                return msg;
            }
        }
        return null;
    }

    /**
     * Prints MESSAGE, because the enum's default toString gives the constant name.
     */
    public static void main(String[] args) {
        System.out.println(MessageType.fromCode("MESSAGE"));
    }

    public String getType() {
        return type;
    }
}
