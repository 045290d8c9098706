/*
 * Maps the sign-up progress codes 0 to 5 to constants. The states run from not confirmed, through
 * unpaid and not checked in, to the two signed-up variants and then over time.
 */
package com.taltevo.rest.activity;

/**
 * <p>
 * 未确认状态    0
 * 未缴费       1
 * 未签到      2
 * 已报名不需要签到      3
 * 已报名需要签到       4
 * <p>
 * 已结束 5
 */
public enum ActivitySignUpStatus {

	NOT_CONFIRMED((byte)0),NOT_CHARGE((byte)1),NOT_CHECKIN((byte)2),
	ALREADY_SIGN_UP_NOT_NEED_CHECKIN((byte)3),ALREADY_SIGN_UP_NEED_CHECKIN((byte)4),
	ALREADY_OVER_TIME((byte)5);

	public byte code;

	ActivitySignUpStatus(byte code){
		this.code = code;
	}

	/**
	 * A null code or any code outside 0 to 5, such as 7, falls back to NOT_CONFIRMED rather than
	 * null.
	 */
	public static ActivitySignUpStatus fromCode(Byte code) {
		if (code != null) {
			for (ActivitySignUpStatus status : values()) {
				if (status.getCode() == code.byteValue()) {
					return status;
				}
			}
		}
		return NOT_CONFIRMED;
	}

	public Byte getCode() {
		return code;
	}
}
