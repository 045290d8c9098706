/*
 * Lists six photo states with Byte codes 0 to 5, and converts a code back to its state.
 */
package com.taltevo.aclink.rest.aclink;

public enum AclinkPhotoStatus {
    INVALID((byte)0),
    AUDITSUCCEESSED((byte)1),
    AUDITING((byte)2),
    AUDITFAILED((byte)3),
    DELETING((byte)4),
    DELETFAILED((byte)5);
    
    public Byte code;
    
    private AclinkPhotoStatus(Byte code) {
        this.code = code;
    }
    
    public static AclinkPhotoStatus fromCode(Byte code) {
    	for(AclinkPhotoStatus r : AclinkPhotoStatus.values()) {
    		// equals is called on the constant's code, so a null argument matches nothing and
    		// returns null, as does any code outside 0..5.
    		if(r.code.equals(code)) {
    			return r;
    		}
    	}
        return null;
    }
    
    public Byte getCode() {
        return code;
    }
}
