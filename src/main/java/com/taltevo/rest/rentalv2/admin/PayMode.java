/*
 * Maps three pay modes to Byte codes 0 to 2. fromCode returns the matching constant, so 1 gives
 * OFFLINE_PAY, and returns null for null or an unknown code.
 */
package com.taltevo.rest.rentalv2.admin;

/**
 * Pay mode.
 */
public enum PayMode {
    ONLINE_PAY((byte) 0),
    OFFLINE_PAY((byte) 1),
    APPROVE_ONLINE_PAY((byte) 2);

    private Byte code;

    PayMode(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static PayMode fromCode(Byte code) {
        for (PayMode v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
