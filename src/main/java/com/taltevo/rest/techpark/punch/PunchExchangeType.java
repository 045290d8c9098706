/*
 * Exchange kinds coded 1 for EXCHANGE and 2 for BACK. fromCode walks values() and returns null for
 * a null or unmatched code.
 */
package com.taltevo.rest.techpark.punch;

public enum PunchExchangeType {
	
	EXCHANGE((byte)1),
	BACK((byte)2);

	public byte code;

	private PunchExchangeType(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}

	public static PunchExchangeType fromCode(Byte code) {
		if(code != null) {
			for(PunchExchangeType r : PunchExchangeType.values()) {
				if(r.code == code.byteValue()) {
					return r;
				}
			}
		}
		return null;
	}
}
