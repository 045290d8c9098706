/*
 * Pairs each version constant with a byte code, and fromCode turns a code back into its constant.
 */
package com.taltevo.aclink.rest.aclink;

public enum AclinkDeviceVer {
	VER0((byte) 0), VER1((byte) 1);
    
    public byte code;
    
    private AclinkDeviceVer(byte code) {
    	this.code = code;
    }
    
    public byte getCode() {
    	return this.code;
    }
    
    /**
     * A null code, or any code outside 0 and 1 such as 5, gives null.
     */
    public static AclinkDeviceVer fromCode(Byte code) {
    	if(code == null)
    		return null;
    	
    	switch(code) {
    	case 0:
    		return VER0;
    	case 1:
    		return VER1;
    	}
    	
    	return null;
    } 
}
