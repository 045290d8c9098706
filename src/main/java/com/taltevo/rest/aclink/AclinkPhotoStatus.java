/*
 * Lists photo states from INVALID at 0 through DELETFAILED at 5, covering audit and deletion
 * outcomes.
 */
package com.taltevo.rest.aclink;

public enum AclinkPhotoStatus {
    INVALID((byte)0)
    ,AUDITSUCCEESSED((byte)1)
    ,AUDITING((byte)2)
    ,AUDITFAILED((byte)3)
    ,DELETING((byte)4)
    ,DELETFAILED((byte)5)
    ;
    
    
    public Byte code;
    
    private AclinkPhotoStatus(Byte code) {
        this.code = code;
    }
    
    /**
     * Scans the values in declaration order with Byte.equals, so a null or an unlisted code such
     * as 6 returns null.
     */
    public static AclinkPhotoStatus fromCode(Byte code) {
        for(AclinkPhotoStatus st : AclinkPhotoStatus.values()) {
            if(st.code.equals(code))
                return st;
        }
        
        return null;
    }

    public Byte getCode() {
        return code;
    }
    
    
}
