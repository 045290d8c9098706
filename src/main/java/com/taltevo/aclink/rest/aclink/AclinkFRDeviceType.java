/*
 * Pairs DOOR_ACCESS, PAD and CAMERA with the codes 0, 1 and 2, stored as boxed Byte values.
 */
package com.taltevo.aclink.rest.aclink;

public enum AclinkFRDeviceType {
    DOOR_ACCESS((byte)0), PAD((byte)1), CAMERA((byte)2);

    public Byte code;

    private AclinkFRDeviceType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return this.code;
    }

    public static AclinkFRDeviceType fromCode(Byte code) {
        // Scans the constants in order using equals, so a null code or an unknown one such as 3
        // matches nothing and returns null.
        for(AclinkFRDeviceType e : AclinkFRDeviceType.values()){
            if(e.getCode().equals(code)){
                return e;
            }
        }
        return null;
    }


}
