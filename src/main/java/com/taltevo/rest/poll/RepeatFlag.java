/*
 * Pairs NO and YES with byte codes 0 and 1.
 */
package com.taltevo.rest.poll;

public enum RepeatFlag {
	NO((byte)0), YES((byte)1);

	private byte code;
	
	private RepeatFlag(byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return this.code;
	}
	
	/**
	 * Boxes each constant's code and compares it with equals, so a null or unmatched argument
	 * returns null instead of throwing.
	 */
	public static RepeatFlag fromCode(Byte code) {
		for (RepeatFlag m : RepeatFlag.values()) {
			if(Byte.valueOf(m.code).equals(code)) {
				return m;
			}
		}
		return null;
	}
}
