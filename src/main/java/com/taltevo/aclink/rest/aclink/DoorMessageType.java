/*
 * Defines door message kinds by byte code; fromCode returns NORMAL for 0, and null for a null or
 * any other code.
 */
package com.taltevo.aclink.rest.aclink;

public enum DoorMessageType {
	NORMAL((byte) 0);

	public byte code;

	private DoorMessageType(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}

	public static DoorMessageType fromCode(Byte code) {
		if(code == null) {
			return null;
		}
		switch(code) {
		case 0:
			return NORMAL;
		}
		return null;
	}
}
