/*
 * Lists the occupation statuses INACTIVE, ACTIVE and DELETE with byte codes 1 to 3, and resolves a
 * code back to its constant.
 */
package com.taltevo.rest.address;

public enum AddressTimeOccupationStatus {
    INACTIVE((byte)1), ACTIVE((byte)2),DELETE((byte)3);

    public byte code;
    private AddressTimeOccupationStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public static AddressTimeOccupationStatus fromCode(Byte code) {
        // Checked first because switching on a null Byte would throw NullPointerException during
        // unboxing.
        if(code == null) {
            return null;
        }

        switch(code) {
            case 1:
                return INACTIVE;
            case 2:
                return ACTIVE;
            case 3: return DELETE;
            default:
                return null;
        }
    }
}
