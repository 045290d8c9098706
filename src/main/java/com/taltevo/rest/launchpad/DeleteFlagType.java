/*
 * Single-constant enum: YES has byte code 1, and the enum offers only getCode, with no lookup from
 * a code.
 */
package com.taltevo.rest.launchpad;

/**
 * Delete flag type.
 */
public enum DeleteFlagType {
    YES((byte) 1);

    private Byte code;

    DeleteFlagType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
