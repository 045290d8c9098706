/*
 * Enumerates a roster entry's payment states, each tied to a Byte code; fromCode reverses getCode.
 */
package com.taltevo.rest.activity;

/**
 * Activity roster pay flag.
 */
public enum ActivityRosterPayFlag {
    /** 未支付 */
    UNPAY((byte) 0),
    /** 已支付 */
    PAY((byte) 1),
    /** 已退款 */
    REFUND((byte) 2);

    private Byte code;

    ActivityRosterPayFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Linear scan over values(); an unknown code such as 3, or a null code, matches nothing and
     * yields null.
     */
    public static ActivityRosterPayFlag fromCode(Byte code) {
        for (ActivityRosterPayFlag v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
