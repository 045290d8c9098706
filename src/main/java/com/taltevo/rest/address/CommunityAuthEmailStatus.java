/*
 * Two-state status with INACTIVE as 1 and ACTIVE as 2; fromCode returns null for null or any other
 * code.
 */
package com.taltevo.rest.address;

public enum CommunityAuthEmailStatus {
    INACTIVE((byte)1), ACTIVE((byte)2);

    public byte code;
    private CommunityAuthEmailStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public static CommunityAuthEmailStatus fromCode(Byte code) {
        // Must come before the switch, which unboxes the Byte.
        if(code == null) {
            return null;
        }

        switch(code) {
            case 1:
                return INACTIVE;
            case 2:
                return ACTIVE;
            default:
                return null;
        }
    }
}
