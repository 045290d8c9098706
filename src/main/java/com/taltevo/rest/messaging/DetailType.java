/*
 * Enum with a single constant that pairs a kind with its Byte code and offers a reverse lookup.
 */
package com.taltevo.rest.messaging;

/**
 * Detail type.
 */
public enum DetailType {
    GUILD((byte) 1);

    private Byte code;

    DetailType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares with Byte.equals, so a Byte of 1 yields GUILD, and any other value or null yields
     * null rather than an exception.
     */
    public static DetailType fromCode(Byte code) {
        for (DetailType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
