/*
 * Maps key-status byte codes 0 and 1 to INVALID and VALID; fromCode returns null for null or any
 * other byte.
 */
package com.taltevo.aclink.rest.aclink;

public enum AesUserKeyStatus {
    INVALID((byte)0), VALID((byte)1);

    public byte code;
    private AesUserKeyStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public static AesUserKeyStatus fromCode(Byte code) {
        if(code == null) {
            return null;
        }

        switch(code) {
        case 0:
            return INVALID;
        case 1:
            return VALID;
        default:
            return null;
        }
    }
}
