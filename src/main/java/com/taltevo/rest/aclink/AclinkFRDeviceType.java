/*
 * Gives door access, pad and camera devices the codes 0, 1 and 2.
 */
package com.taltevo.rest.aclink;

public enum AclinkFRDeviceType {
    DOOR_ACCESS((byte)0)
    ,PAD((byte)1)
    ,CAMERA((byte)2)
    ;
    
    
    public Byte code;
    
    private AclinkFRDeviceType(Byte code) {
        this.code = code;
    }
    
    /**
     * Compares with Byte.equals, so a null argument or an unlisted code such as 3 returns null
     * instead of throwing.
     */
    public static AclinkFRDeviceType fromCode(Byte code) {
        for(AclinkFRDeviceType st : AclinkFRDeviceType.values()) {
            if(st.code.equals(code))
                return st;
        }
        
        return null;
    }

    public Byte getCode() {
        return code;
    }
    
    
}
