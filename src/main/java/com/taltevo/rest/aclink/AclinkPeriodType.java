/*
 * Names three time windows as codes: the last 7 days is 0, the last 30 days is 1, and before 30
 * days is 2.
 */
package com.taltevo.rest.aclink;

public enum AclinkPeriodType {
    RECENT_7_DAYS((byte)0)
    ,RECENT_30_DAYS((byte)1)
    ,BEFORE_30_DAYS((byte)2)
    ;
    
    public byte code;
    
    private AclinkPeriodType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * The null check must come first, since a switch on a null Byte throws. Unknown codes such as
     * 3 return null.
     */
    public static AclinkPeriodType fromCode(Byte code) {
        if(code == null)
            return null;
        
        switch (code) {
        case 0x00:
            return RECENT_7_DAYS;
        case 0x01:
            return RECENT_30_DAYS;
        case 0x02:
            return BEFORE_30_DAYS;
        default:
            return null;
        }
    }
}
