/*
 * Maps a user's gender to and from a one-byte code.
 */
package com.taltevo.android.user.profile;

public enum Gender {
	SECRET((byte)0),
	MALE((byte)1), 
	FEMALE((byte)2);
	
	private byte code;
	private Gender(byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return this.code;
	}

	/**
	 * Returns null for a null code. An unknown code also returns null, after an assertion that
	 * fails only when assertions are enabled.
	 */
	public static Gender fromCode(Byte code) {
		Gender gender = null;
		if(code != null) {
			switch(code) {
			case 0:
				gender = SECRET;
				break;
			case 1:
				gender = MALE;
				break;
			case 2:
				gender = FEMALE;
				break;
			default:
				assert(false);
				break;
			}
		}
		
		return gender;
	}
}
