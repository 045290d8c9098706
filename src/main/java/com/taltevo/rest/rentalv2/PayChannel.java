package com.taltevo.rest.rentalv2;

/**
 * Pay channel.
 */
public enum PayChannel {
    NONE((byte) 0);

    private Byte code;

    PayChannel(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static PayChannel fromCode(Byte code) {
        for (PayChannel v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
