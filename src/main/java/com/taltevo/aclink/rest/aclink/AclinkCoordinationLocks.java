/*
 * Defines one coordination lock key, found by a case-insensitive lookup.
 */
package com.taltevo.aclink.rest.aclink;

public enum AclinkCoordinationLocks {
	YUNTIAN_USER("yuntian.user");
	
	public String code;
	private AclinkCoordinationLocks(String code) {
		this.code = code;
	}
	public String getCode() {
		return code;
	}
	
	public static AclinkCoordinationLocks fromCode(String code) {
		for(AclinkCoordinationLocks r : AclinkCoordinationLocks.values()) {
			// equalsIgnoreCase matches "YUNTIAN.USER" too, and a null or unknown code returns
			// null.
			if(r.code.equalsIgnoreCase(code)) {
				return r;
			}
		}
		return null;
	}
}
