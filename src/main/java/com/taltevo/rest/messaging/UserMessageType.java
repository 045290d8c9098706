/*
 * Maps the single user message kind to its text code and back.
 */
package com.taltevo.rest.messaging;

/**
 * User message type.
 */
public enum UserMessageType {
    NOTICE("notice");

    private String code;

    UserMessageType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Case-sensitive: fromCode("notice") returns NOTICE, while "NOTICE", null or any other text
     * returns null.
     */
    public static UserMessageType fromCode(String code) {
        for (UserMessageType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
