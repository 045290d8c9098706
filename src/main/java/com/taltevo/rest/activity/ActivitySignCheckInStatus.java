/*
 * Maps the check-in state between its byte code and a constant: 0 means not checked in and 1 means
 * checked in.
 */
package com.taltevo.rest.activity;

/**
 * <p>
 * 未签到    0
 * 已签到     1
 */
public enum ActivitySignCheckInStatus {

	NOT_CHECKIN((byte)0),CHECKIN((byte)1);

	public byte code;

	ActivitySignCheckInStatus(byte code){
		this.code = code;
	}

	/**
	 * A null code or an unknown code, such as 3, comes back as NOT_CHECKIN, so the caller never
	 * gets null.
	 */
	public static ActivitySignCheckInStatus fromCode(Byte code) {
		if (code != null) {
			for (ActivitySignCheckInStatus status : values()) {
				if (status.getCode() == code.byteValue()) {
					return status;
				}
			}
		}
		return NOT_CHECKIN;
	}

	public Byte getCode() {
		return code;
	}
}
