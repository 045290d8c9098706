/*
 * Same two-code layout as InvoiceFlag: NONEED is 0 and NEED is 1, and fromCode returns null for
 * any other byte or for null.
 */
package com.taltevo.rest.rentalv2;

/**
 * Normal flag.
 */
public enum NormalFlag {
    NONEED((byte) 0),
    NEED((byte) 1);

    private Byte code;

    NormalFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static NormalFlag fromCode(Byte code) {
        for (NormalFlag v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
