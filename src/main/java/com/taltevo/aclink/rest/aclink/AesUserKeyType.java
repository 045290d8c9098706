/*
 * Maps key-type byte codes to NORMAL (0), TEMP (1) and ADMIN (2) and back; fromCode yields null
 * for null or an unmatched byte such as 3.
 */
package com.taltevo.aclink.rest.aclink;

public enum AesUserKeyType {
    NORMAL((byte)0), TEMP((byte)1), ADMIN((byte)2);

    public byte code;
    private AesUserKeyType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public static AesUserKeyType fromCode(Byte code) {
        if(code == null) {
            return null;
        }

        switch(code) {
        case 0:
            return NORMAL;
        case 1:
            return TEMP;
        case 2:
            return ADMIN;
        default:
            return null;
        }
    }
}
