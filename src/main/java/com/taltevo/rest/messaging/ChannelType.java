/*
 * Maps each channel kind to its lowercase code and back.
 */
package com.taltevo.rest.messaging;

/**
 * Channel type.
 */
public enum ChannelType {
    USER("user"),
    GROUP("group");

    private String code;

    ChannelType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Linear, case-sensitive scan over values(): fromCode("group") gives GROUP, while "Group",
     * null or an unknown code gives null.
     */
    public static ChannelType fromCode(String code) {
        for (ChannelType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
