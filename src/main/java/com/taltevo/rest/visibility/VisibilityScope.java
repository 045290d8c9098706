/*
 * Visibility scope codes, ALL being 0 and COMMUNITY being 1, readable through code or getCode.
 */
package com.taltevo.rest.visibility;

public enum VisibilityScope {
    ALL((byte)0),
    COMMUNITY((byte)1);

    public byte code;

    private VisibilityScope(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
