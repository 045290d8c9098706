/*
 * Maps the two visitor-kind byte codes to enum constants; getCode gives the byte and fromCode
 * turns a byte back into a constant.
 */
package com.taltevo.aclink.rest.aclink;

public enum  AclinkVipType {
    USER((byte)0), VISITOR((byte)1);
    
    public byte code;
    private AclinkVipType(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    /**
     * Returns null for a null code or any byte other than 0 or 1, such as 2.
     */
    public static AclinkVipType fromCode(Byte code) {
        if(code == null) {
            return null;
        }
        
        switch(code) {
        case 0:
            return USER;
        case 1:
            return VISITOR;
        default:
            return null;
        }
    }
}
