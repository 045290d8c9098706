/*
 * Region type codes with COMMUNITY at 0 and ALL at 1, the reverse of VisibilityScope's numbering.
 */
package com.taltevo.rest.visibility;

public enum VisibleRegionType {
    COMMUNITY((byte)0),
    ALL((byte)1);

    public byte code;

    private VisibleRegionType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
