/*
 * A two-valued yes/no flag stored as a byte code, with a lenient lookup from a nullable Byte.
 */
package com.taltevo.rest.activity;

public enum LinkedResourceFlag {

	/**
	 * <ul>
	 *  <li>NO-> 0</li>
	 *  <li>YES-> 1</li>
	 * </ul>
	 * */
	NO((byte) 0), YES((byte) 1);
	
	public byte code;
	
	private LinkedResourceFlag(byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return this.code;
	}
	
	/**
	 * Falls back to NO for null or any unknown code, so it never returns null; for example,
	 * fromCode((byte) 5) gives NO.
	 */
	public static LinkedResourceFlag fromCode(Byte code) {
		if (null == code) {
			return NO;
		}
		
		for (LinkedResourceFlag r : LinkedResourceFlag.values()) {
			if (r.getCode() == code.byteValue()) {
				return r;
			}
		}
		return NO;
	}
}
