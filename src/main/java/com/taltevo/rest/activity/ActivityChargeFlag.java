/*
 * Charge flag of an activity, backed by a Byte code.
 */
package com.taltevo.rest.activity;

/**
 * Activity charge flag.
 */
public enum ActivityChargeFlag {
    /** 免费 */
    UNCHARGE((byte) 0),
    /** 收费 */
    CHARGE((byte) 1);

    private Byte code;

    ActivityChargeFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Linear search over values(); a null code, or any code other than 0 or 1, returns null
     * because v.code.equals finds no match.
     */
    public static ActivityChargeFlag fromCode(Byte code) {
        for (ActivityChargeFlag v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
