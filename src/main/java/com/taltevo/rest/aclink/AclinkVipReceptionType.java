/*
 * Maps the byte code of a VIP reception target to one of two constants, PERSON (0) or ORGANIZATION
 * (1), and back through getCode.
 */
package com.taltevo.rest.aclink;

public enum AclinkVipReceptionType {
    PERSON((byte)0), ORGANIZATION((byte)1);
    
    public byte code;
    private AclinkVipReceptionType(byte code) {
        this.code = code;
    }
    
    /**
     * Null is checked first because switching on a null Byte would throw when it is unboxed; any
     * code other than 0 or 1, such as 2, also returns null, so callers must check the result.
     */
    public static AclinkVipReceptionType fromCode(Byte code) {
        if(code == null) {
            return null;
        }
        switch(code) {
        case 0:
            return PERSON;
        case 1:
            return ORGANIZATION;
        default:
            return null;
        }
    }
    
    public byte getCode() {
        return this.code;
    }
}
