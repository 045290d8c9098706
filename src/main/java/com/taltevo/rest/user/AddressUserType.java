/*
 * Maps the two address user kinds to the byte codes 1 and 2, and back.
 */
package com.taltevo.rest.user;

public enum AddressUserType {
    FAMILY((byte)1),
    ORGANIZATION((byte)2);

    public byte code;

    private AddressUserType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Compares against the unboxed byte value; null, or any code other than 1 or 2, gives null.
     */
    public static AddressUserType fromCode(Byte code) {
        if (code != null) {
            for (AddressUserType r : AddressUserType.values()) {
                if (r.code == code.byteValue()) {
                    return r;
                }
            }
        }
        return null;
    }
}
