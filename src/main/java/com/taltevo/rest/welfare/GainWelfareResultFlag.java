/*
 * Outcome codes for a welfare claim, each constant bound to a fixed byte from 0 to 7, with
 * fromCode mapping a byte back to its constant.
 */
package com.taltevo.rest.welfare;

/**
 * <ul>
 * <li>SUCCESS(0):成功</li>
 * <li>NOTHING_LEFT(1):红包已抢完</li>
 * <li>GAINED(2):已领取</li>
 * <li>AFTER_END_TIME(3):福利过期</li>
 * <li>BEFORE_START_TIME(4):未开始</li>
 * <li>NO_PRIVILEGE(5):没有权限</li>
 * <li>QUICK_MARK_TIME_OUT(6):二维码过期</li>
 * <li>OTHER(7):其他</li>
 * </ul>
 */
public enum GainWelfareResultFlag {
	SUCCESS((byte)0), NOTHING_LEFT((byte)1), GAINED((byte)2), AFTER_END_TIME((byte)3), BEFORE_START_TIME(
	                ((byte)4)), NO_PRIVILEGE(((byte)5)), QUICK_MARK_TIME_OUT(((byte)6)), OTHER((byte)7);

	public byte code;

	private GainWelfareResultFlag(byte code) {
		this.code = code;
	}

	/**
	 * Compares by value because the byte from getCode is boxed before equals is called. For
	 * example, fromCode((byte)3) returns AFTER_END_TIME, while null or any value outside 0 to 7
	 * returns null.
	 */
	public static GainWelfareResultFlag fromCode(Byte value) {
		final GainWelfareResultFlag[] enums = GainWelfareResultFlag.values();
		if (value == null) {
			return null;
		}

		for (final GainWelfareResultFlag types : enums) {
			if (value.equals(types.getCode())) {
				return types;
			}
		}
		return null;
	}

	public byte getCode() {
		return code;
	}
	
	

}
