/*
 * Maps the Byte codes 1, 2 and 3 to TIMES_PER_DAY, TIMES and CONTINUOUS, and getCode and fromCode
 * convert in each direction.
 */
package com.taltevo.rest.point;

public enum PointRuleLimitType {
	TIMES_PER_DAY((byte)1), TIMES((byte)2), CONTINUOUS((byte)3);
	private Byte code;
	
	private PointRuleLimitType(Byte code) {
		this.code = code;
	}
	
	public Byte getCode() {
		return this.code;
	}
	
	/**
	 * Compares with Byte.equals, so values match by content rather than by reference: (byte)2
	 * returns TIMES, while null or an unlisted code such as 4 returns null.
	 */
	public static PointRuleLimitType fromCode(Byte code) {
		if (code != null) {
			for (PointRuleLimitType type : PointRuleLimitType.values()) {
				if (type.getCode().equals(code)) {
					return type;
				}
			}
		}
		return null;
	}
}
