/*
 * Maps Byte codes 0, 1 and 2 to INACTIVE, SAVING and ACTIVE; fromCode scans the constants in
 * declaration order and returns null for a null or unmatched code.
 */
package com.taltevo.rest.personal_center;

public enum PersonalCenterSettingStatus {
	INACTIVE((byte)0), SAVING((byte)1), ACTIVE((byte)2);
	
	private Byte code;
	
	private PersonalCenterSettingStatus(Byte code) {
		this.code = code;
	}
	
	public Byte getCode() {
		return this.code;
	}
	
    public static PersonalCenterSettingStatus fromCode(Byte code) {  
        if(code != null) {
            for(PersonalCenterSettingStatus pet : PersonalCenterSettingStatus.values()) {
                if(code.equals(pet.getCode())) {
                    return pet;
                }
            }
        }
        return null;
    }
}
