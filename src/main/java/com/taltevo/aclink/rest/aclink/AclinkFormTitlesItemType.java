/*
 * Pairs NODE, TEXT and SINGLE_SELECTION with the codes 0, 1 and 2, and fromCode reverses the
 * mapping.
 */
package com.taltevo.aclink.rest.aclink;

public enum AclinkFormTitlesItemType {
	NODE((byte) 0), TEXT((byte) 1), SINGLE_SELECTION((byte) 2);

	public byte code;

	private AclinkFormTitlesItemType(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}

	/**
	 * A null code, or any code outside 0 to 2, returns null.
	 */
	public static AclinkFormTitlesItemType fromCode(Byte code) {
		if (code == null)
			return null;

		switch (code) {
		case 0:
			return NODE;
		case 1:
			return TEXT;
		case 2:
			return SINGLE_SELECTION;
		}

		return null;
	}
}
