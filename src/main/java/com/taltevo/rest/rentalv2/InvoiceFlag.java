/*
 * Maps the two invoice states to byte codes 0 and 1; fromCode scans values() and returns the
 * match, or null for an unknown or null code.
 */
package com.taltevo.rest.rentalv2;

/**
 * Invoice flag.
 */
public enum InvoiceFlag {
    NONEED((byte) 0),
    NEED((byte) 1);

    private Byte code;

    InvoiceFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static InvoiceFlag fromCode(Byte code) {
        for (InvoiceFlag v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
