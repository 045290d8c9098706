/*
 * Maps whether a user has signed up between its byte code and a constant: 0 means not signed up
 * and 1 means signed up.
 */
package com.taltevo.rest.activity;

/**
 * <p>
 * 未报名状态    0
 * 已报名状态     1
 */
public enum ActivitySignUpType {

	NOT_SIGN_UP((byte)0),SIGN_UP((byte)1);

	public byte code;

	ActivitySignUpType(byte code){
		this.code = code;
	}

	/**
	 * A null code or an unknown code, such as 2, falls back to NOT_SIGN_UP, so the result is never
	 * null.
	 */
	public static ActivitySignUpType fromCode(Byte code) {
		if (code != null) {
			for (ActivitySignUpType type : values()) {
				if (type.getCode() == code.byteValue()) {
					return type;
				}
			}
		}
		return NOT_SIGN_UP;
	}

	public Byte getCode() {
		return code;
	}
}
