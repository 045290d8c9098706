/*
 * Byte-coded area status, with code 0 for INACTIVE and code 2 for ACTIVE.
 */
package com.taltevo.rest.community;

public enum BuildingAreaStatus {
	INACTIVE((byte)0), ACTIVE((byte)2);
	
	public byte code;

	BuildingAreaStatus(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }

    public static BuildingAreaStatus fromCode(Byte code) {
    	if(code != null) {
	        for (BuildingAreaStatus status : BuildingAreaStatus.values()) {
	            // The Byte is unboxed, so values are compared rather than references; a code such
	            // as 1 matches nothing and falls through to null.
	            if (status.getCode() == code) {
	                return status;
	            }
	        }
    	}
        return null;
    }
}
