/*
 * Maps four pay channels to byte codes 0 through 3.
 */
package com.taltevo.rest.rentalv2;

/**
 * Pay channel.
 */
public enum PayChannel {
    NORMAL_PAY((byte) 0),
    ENTERPRISE_PAY((byte) 1),
    ENTERPRISE_PAY_CHARGE((byte) 2),
    ENTERPRISE_PAY_COMPLETE((byte) 3);

    private Byte code;

    PayChannel(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Linear scan in declaration order; for example fromCode((byte) 2) returns
     * ENTERPRISE_PAY_CHARGE, while 4 or null yields null.
     */
    public static PayChannel fromCode(Byte code) {
        for (PayChannel v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
