package com.taltevo.rest.messaging;

/**
 * User message type.
 */
public enum UserMessageType {
    NOTICE((byte) 1);

    private Byte code;

    UserMessageType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static UserMessageType fromCode(Byte code) {
        for (UserMessageType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
