/*
 * Two location scopes with byte codes NEARBY 0 and SAME_CITY 1; no reverse lookup.
 */
package com.taltevo.rest.ui.user;

public enum ActivityLocationScope {
    NEARBY((byte)0),
    SAME_CITY((byte)1);

    public byte code;

    private ActivityLocationScope(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
