/*
 * A single transaction type, ONLINE, coded as byte 1, with no lookup.
 */
package com.taltevo.rest.organization;

/**
 * Tx type.
 */
public enum TxType {
    ONLINE((byte) 1);

    private Byte code;

    TxType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
