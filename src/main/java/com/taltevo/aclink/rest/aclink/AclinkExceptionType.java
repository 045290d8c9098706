/*
 * Pairs STRANGER with code 0 and CROWD with code 1, and fromCode reverses the mapping.
 */
package com.taltevo.aclink.rest.aclink;

public enum AclinkExceptionType {
	STRANGER((byte) 0), CROWD((byte) 1);

	public byte code;

	private AclinkExceptionType(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}

	/**
	 * A null code, or any code other than 0 and 1, returns null.
	 */
	public static AclinkExceptionType fromCode(Byte code) {
		if (code == null)
			return null;

		switch (code) {
		case 0:
			return STRANGER;
		case 1:
			return CROWD;

		}

		return null;
	}
}
