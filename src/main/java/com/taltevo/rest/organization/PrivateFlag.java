/*
 * Two visibility flags coded 1 and 2; no reverse lookup from code is declared.
 */
package com.taltevo.rest.organization;

/**
 * Private flag.
 */
public enum PrivateFlag {
    PRIVATE((byte) 1),
    PUBLIC((byte) 2);

    private Byte code;

    PrivateFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
