/*
 * Two-valued byte flag: NO is code 0 and YES is code 1, convertible both ways.
 */
package com.taltevo.aclink.rest.aclink;

public enum DoorAuthEnableAmount {
    NO((byte)0),
    YES((byte)1);
    public byte code;
    private DoorAuthEnableAmount(byte code) {
        this.code = code;
    }
    public byte getCode() {
        return this.code;
    }

    /**
     * Null or any other byte returns null, not NO.
     */
    public static DoorAuthEnableAmount fromCode(Byte code) {
        if (code == null) return null;
        switch(code.byteValue()) {
        case 0 : return NO;
        case 1 : return YES;
        default:
            return null;
        }
    }
}
