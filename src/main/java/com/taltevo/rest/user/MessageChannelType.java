/*
 * Enumerates message channel types, each carrying a string code; only USER exists.
 */
package com.taltevo.rest.user;

public enum MessageChannelType {
    USER("user");

    public String code;

    private MessageChannelType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
