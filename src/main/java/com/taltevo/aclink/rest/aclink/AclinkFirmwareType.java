/*
 * Maps the single constant ZUOLIN to a String code and back.
 */
package com.taltevo.aclink.rest.aclink;

public enum AclinkFirmwareType {
	ZUOLIN("zuolin");
    
    public String code;
    
    private AclinkFirmwareType(String code) {
    	this.code = code;
    }
    
    public String getCode() {
    	return this.code;
    }
    
    public static AclinkFirmwareType fromCode(String code) {
    	if(code == null)
    		return null;
    	
    	// Compares codes with case-sensitive equals, so only the exact string matches, and a null
    	// code is returned as null before the loop.
    	for(AclinkFirmwareType type : values()) {
    		if(type.getCode().equals(code)) {
    			return type;
    		}
    	}
    	
    	return null;
    } 
}
