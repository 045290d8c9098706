/*
 * Holds one named flag with Integer code 1, and offers no lookup from code back to constant.
 */
package com.taltevo.rest.messaging;

/**
 * Messaging constants.
 */
public enum MessagingConstants {
    MSG_FLAG_STORED_PUSH(1);

    private Integer code;

    MessagingConstants(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
