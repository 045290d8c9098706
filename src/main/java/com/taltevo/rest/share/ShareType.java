/*
 * Lists share kinds with fixed byte codes; no lookup from a code is defined.
 */
package com.taltevo.rest.share;

public enum ShareType {
    POST((byte)1);

    public byte code;

    private ShareType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
