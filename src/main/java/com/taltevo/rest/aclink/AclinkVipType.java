/*
 * Maps a VIP type byte to USER (0) or VISITOR (1), with getCode giving the byte back.
 */
package com.taltevo.rest.aclink;

public enum AclinkVipType {
    USER((byte)0), VISITOR((byte) 1);
    
    public byte code;
    
    private AclinkVipType(byte code) {
        this.code = code;
    }
    
    /**
     * Returns null both for a null argument, which would otherwise throw when unboxed in the
     * switch, and for unknown codes such as 2.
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
    
    public byte getCode() {
        return this.code;
    }
}
