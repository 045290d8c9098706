/*
 * Maps three reporting windows to the byte codes 0, 1 and 2, and maps those codes back.
 */
package com.taltevo.aclink.rest.aclink;

public enum AclinkPeriodType {
    RECENT_7_DAYS((byte) 0), RECENT_30_DAYS((byte) 1), BEFORE_30_DAYS((byte) 2);
    
    public byte code;
    
    private AclinkPeriodType(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return code;
    }
    
    public static AclinkPeriodType fromCode(Byte code) {
        // This guard is needed because the switch unboxes the Byte, which would throw
        // NullPointerException on null; codes outside 0..2 also give null.
        if (code == null) {
            return null;
        }
        
        switch (code) {
            case 0:
                return RECENT_7_DAYS;
            case 1:
                return RECENT_30_DAYS;
            case 2:
                return BEFORE_30_DAYS;
            default:
                return null;
        }
    }
}
