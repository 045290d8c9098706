/*
 * Assigns owner kinds byte codes, from NAMESPACE at -1 through RECORD at 5.
 */
package com.taltevo.rest.aclink;

public enum AclinkValueOwnerType {
    NAMESPACE((byte)-1)
    ,COMMUNITY((byte)0)
    ,ENTERPRISE((byte)1)
    ,FAMILY((byte)2)
    ,DEVICE((byte)3)
    ,USER((byte)4)
    ,RECORD((byte)5)
    ;

    public Byte code;
    
    private AclinkValueOwnerType(Byte code) {
        this.code = code;
    }
    
    /**
     * Byte.equals is called on each constant's code, so a null argument returns null and does not
     * throw; an unlisted code such as 6 also returns null.
     */
    public static AclinkValueOwnerType fromCode(Byte code) {
        for(AclinkValueOwnerType v : AclinkValueOwnerType.values()) {
            if(v.code.equals(code)) {
                return v;
            }
        }
        
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
