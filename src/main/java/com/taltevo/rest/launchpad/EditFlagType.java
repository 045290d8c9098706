/*
 * Single-constant enum: YES carries byte 1, exposed through getCode alone, with no reverse lookup.
 */
package com.taltevo.rest.launchpad;

/**
 * Edit flag type.
 */
public enum EditFlagType {
    YES((byte) 1);

    private Byte code;

    EditFlagType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
