/*
 * Two button states with byte codes HIDE 0 and SHOW 1; no reverse lookup.
 */
package com.taltevo.rest.ui.user;

public enum FamilyButtonStatusType {
    HIDE((byte)0),
    SHOW((byte)1);

    public byte code;

    private FamilyButtonStatusType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
