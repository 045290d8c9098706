/*
 * Gives each bill-adding outcome a byte code, 0 for NORMAL and 1 for CONFLICT, and fromCode
 * returns null for any other byte.
 */
package com.taltevo.rest.rentalv2;

public enum  AddBillCode {

    NORMAL((byte)0),
    CONFLICT((byte)1);

    private byte code;

    private AddBillCode(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static AddBillCode fromCode(byte code) {
        for (AddBillCode val : values()) {
            if (val.code == code) {
                return val;
            }
        }
        return null;
    }
}
