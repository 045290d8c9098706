/*
 * Holds one flag constant, YES, with the byte code 1 returned by getCode.
 */
package com.taltevo.rest.organization;

/**
 * Official flag.
 */
public enum OfficialFlag {
    YES((byte) 1);

    private Byte code;

    OfficialFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
