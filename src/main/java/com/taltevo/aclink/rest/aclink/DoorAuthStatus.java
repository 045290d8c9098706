/*
 * Two-state validity flag: INVALID is code 0 and VALID is code 1, convertible both ways.
 */
package com.taltevo.aclink.rest.aclink;

public enum DoorAuthStatus {
    INVALID((byte)0),
    VALID((byte)1);
    public byte code;
    private DoorAuthStatus(byte code) {
        this.code = code;
    }
    public byte getCode() {
        return this.code;
    }

    /**
     * Null or any other byte returns null rather than INVALID.
     */
    public static DoorAuthStatus fromCode(Byte code) {
        if (code == null) return null;
        switch(code.byteValue()) {
        case 0 : return INVALID;
        case 1 : return VALID;
        default:
            return null;
        }
    }
}
