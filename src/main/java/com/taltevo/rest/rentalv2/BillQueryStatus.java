/*
 * Lists the bill query filters with byte codes from 0 to 4, and fromCode walks values() in order,
 * returning the matching constant or null for an outside code such as 5.
 */
package com.taltevo.rest.rentalv2;

public enum BillQueryStatus {
    VALID((byte)0),
    CANCELED((byte)1),
    FINISHED((byte)2),
    UNPAY((byte)3),
    OWNFEE((byte)4);

    private byte code;

    private BillQueryStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static BillQueryStatus fromCode(byte code) {
        for (BillQueryStatus val : values()) {
            if (val.code == code) {
                return val;
            }
        }
        return null;
    }
}
