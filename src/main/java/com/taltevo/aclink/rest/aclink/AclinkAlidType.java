/*
 * Gives seven scopes the fixed byte codes 1 through 7, and fromCode turns a code back into its
 * constant.
 */
package com.taltevo.aclink.rest.aclink;

public enum AclinkAlidType {
	COMMUNITY((byte)1),
	BUILDING((byte)2),
	FLOOR((byte)3),
	ENTERPRISE((byte)4),
	SITE((byte)5),
	ADDRESS((byte)6),
	DOORACCESS((byte)7);
	
	public byte code;
	private AclinkAlidType(byte code) {
		this.code = code;
	}
	public byte getCode() {
		return code;
	}
	
	/**
	 * A null argument throws NullPointerException when unboxed for the comparison, and an
	 * unmatched code returns null.
	 */
	public static AclinkAlidType fromCode(Byte code) {
		for(AclinkAlidType r : AclinkAlidType.values()) {
			if(r.code == code) {
				return r;
			}
		}
		return null;
	}
}
