/*
 * Kinds of welfare, each bound to a byte code from 0 to 2, with fromCode resolving a code to its
 * constant.
 */
package com.taltevo.rest.welfare;

/**
 * <ul>
 * <li>NORMAL_CARD(0):普通権益卡</li>
 * <li>SCORE(1):积分券</li>
 * <li>QUICK_MARCK_CARD(2):二维码卡</li>
 * </ul>
 */
public enum WelfareType {
	NORMAL_CARD((byte) 0), SCORE((byte)1), QUICK_MARCK_CARD((byte)2);

	public byte code;

	private WelfareType(byte code) {
		this.code = code;
	}

	/**
	 * Matches by value after the result of getCode is boxed; fromCode((byte)2) gives
	 * QUICK_MARCK_CARD, and null or any other code gives null.
	 */
	public static WelfareType fromCode(Byte value) {
		final WelfareType[] enums = WelfareType.values();
		if (value == null) {
			return null;
		}

		for (final WelfareType type : enums) {
			if (value.equals(type.getCode())) {
				return type;
			}
		}
		return null;
	}

	public byte getCode() {
		return code;
	}

}
