/*
 * Names two camera vendors by lowercase string codes, and fromCode finds a constant by exact,
 * case-sensitive match.
 */
package com.taltevo.aclink.rest.aclink;

public enum AclinkCameraType {

	HAIKANG("haikang"),
	DAHUA("dahua");
	
	public String code;
	
	private AclinkCameraType(String code) {
		this.code = code;
	}
	
	public String getCode() {
		return this.code;
	}
	
	public static AclinkCameraType fromCode(String code) {
		for(AclinkCameraType s : AclinkCameraType.values()) {
			// Calling equals on the stored code means a null argument simply fails to match, and
			// the method returns null.
			if(s.getCode().equals(code)) {
				return s;
			}
		}
		return null;
	}
}
