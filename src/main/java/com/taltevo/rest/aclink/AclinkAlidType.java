/*
 * Maps seven location and device levels to the byte codes 1 through 7, and fromCode turns a stored
 * Byte back into its constant.
 */
package com.taltevo.rest.aclink;

public enum AclinkAlidType {
    COMMUNITY((byte)1)
    ,BUILDING((byte)2)
    ,FLOOR((byte)3)
    ,ENTERPRISE((byte)4)
    ,SITE((byte)5)
    ,ADDRESS((byte)6)
    ,DOORACCESS((byte)7)
    ;
	
    public byte code;
    
    private AclinkAlidType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * A null argument returns null before the switch, because switching on a null Byte would throw
     * a NullPointerException when it unboxes. Any code outside 1 to 7, such as 0 or 8, also
     * returns null.
     */
    public static AclinkAlidType fromCode(Byte code) {
        if(code == null)
            return null;
        
        switch (code) {
        case 1:
            return COMMUNITY;
        case 2:
            return BUILDING;
        case 3:
            return FLOOR;
        case 4:
            return ENTERPRISE;
        case 5:
            return SITE;
        case 6:
            return ADDRESS;
        case 7:
            return DOORACCESS;
        default:
            return null;
        }
    }
}
