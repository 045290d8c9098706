/*
 * Maps Byte codes 0, 1 and 2 to BASIC, BLOCK and LIST; fromCode compares by equals, so Byte 1
 * yields BLOCK, while null or any code above 2 yields null.
 */
package com.taltevo.rest.personal_center;

public enum PersonalCenterSettingRegionType {
	BASIC((byte)0), BLOCK((byte)1), LIST((byte)2);
	
	private Byte code;
	
	private PersonalCenterSettingRegionType(Byte code) {
		this.code = code;
	}
	
	public Byte getCode() {
		return this.code;
	}
	
    public static PersonalCenterSettingRegionType fromCode(Byte code) {  
        if(code != null) {
            for(PersonalCenterSettingRegionType pet : PersonalCenterSettingRegionType.values()) {
                if(code.equals(pet.getCode())) {
                    return pet;
                }
            }
        }
        return null;
    }
}
