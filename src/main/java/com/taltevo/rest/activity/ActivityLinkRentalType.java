/*
 * Maps the link-to-rental flag between its byte code and a constant: 0 means not linked and 1
 * means linked. Lookup never returns null.
 */
package com.taltevo.rest.activity;

public enum ActivityLinkRentalType {
	
	NOT_LINK((byte)0), LINKED((byte)1);
	
	;
	public byte code;

	private ActivityLinkRentalType(byte code) {
		this.code = code;
	}
	
	/**
	 * A null code or an unknown code, such as 5, falls back to NOT_LINK.
	 */
	public static ActivityLinkRentalType fromCode(Byte code) {
		if (code != null) {
			for (ActivityLinkRentalType anpe : ActivityLinkRentalType.values()) {
				// One side is a primitive byte, so the boxed getCode result is unboxed and the two
				// values are compared as numbers, not as object identities.
				if (anpe.getCode() == code.byteValue()) {
					return anpe;
				}
			}
		}
		return NOT_LINK;
	}

	public Byte getCode() {
		return code;
	}
}
