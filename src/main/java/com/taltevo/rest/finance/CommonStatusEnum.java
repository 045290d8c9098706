/*
 * Two statuses with byte codes 0 and 2. fromCode returns null for 1, for any other unmatched code,
 * and for null.
 */
package com.taltevo.rest.finance;

public enum CommonStatusEnum {
	INACTIVE((byte)0), ACTIVE((byte)2);
	
	public byte code;

	CommonStatusEnum(byte code) {
		this.code = code;
	}

	public static CommonStatusEnum fromCode(Byte code) {
		if (code != null) {
			for (CommonStatusEnum enu : values()) {
				if (code.byteValue() == enu.getCode()) {
					return enu;
				}
			}
		}
		return null;
	}

	public byte getCode() {
		return code;
	}

}
