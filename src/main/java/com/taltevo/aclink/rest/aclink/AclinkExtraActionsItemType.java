/*
 * Holds a single constant, HOTLINE with code 1, and maps codes back to it.
 */
package com.taltevo.aclink.rest.aclink;

public enum AclinkExtraActionsItemType {
	HOTLINE((byte) 1);

	public byte code;

	private AclinkExtraActionsItemType(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}

	public static AclinkExtraActionsItemType fromCode(Byte code) {
		if (code == null)
			return null;

		// Code 0 has its own case but gives null, the same result as a null code or any code other
		// than 1.
		switch (code) {
		case 0:
			return null;
		case 1:
			return HOTLINE;

		}

		return null;
	}
}
