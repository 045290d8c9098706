/*
 * Defines two exception kinds, STRANGER with code 0 and CROWD with code 1.
 */
package com.taltevo.rest.aclink;

public enum AclinkExceptionType {
    STRANGER((byte)0)
    ,CROWD((byte)1)
    ;
    
    public byte code;
    
    private AclinkExceptionType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Null is returned early because switching on a null Byte throws when it unboxes. Codes other
     * than 0 and 1 return null.
     */
    public static AclinkExceptionType fromCode(Byte code) {
        if(code == null)
            return null;
        
        switch (code) {
        case 0x00:
            return STRANGER;
        case 0x01:
            return CROWD;
        default:
            return null;
        }
    }
}
