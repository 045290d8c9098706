/*
 * Exchange validity states, with INACTIVE as 1 and ACTIVE as 2. No constant uses 0, so
 * fromCode((byte)0) returns null, just as fromCode(null) does.
 */
package com.taltevo.rest.techpark.punch;

/**
 * 1 - 失效状态；2 - 有效状态； PunchExchangeStatus
 *
 */
public enum PunchExchangeStatus {
	/**
	 * 失效状态
	 */
	INACTIVE((byte)1),
	
	/**
	 * 有效状态
	 */
	ACTIVE((byte)2);

	public byte code;

	private PunchExchangeStatus(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}

	public static PunchExchangeStatus fromCode(Byte code) {
		if(code != null) {
			for(PunchExchangeStatus r : PunchExchangeStatus.values()) {
				if(r.code == code.byteValue()) {
					return r;
				}
			}
		}
		return null;
	}
}
