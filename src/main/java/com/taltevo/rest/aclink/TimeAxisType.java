/*
 * Pairs an hourly and a daily time axis with byte codes and date patterns for labels.
 */
package com.taltevo.rest.aclink;

public enum TimeAxisType {
	PER_HOUR((byte)0, "HH:mm"),				//按小时统计
	PER_DAY((byte)1, "dd");					//按天统计

	public byte code;
	public String dateFormat;
	
	private TimeAxisType(byte code, String dateFormat) {
		this.code = code;
		this.dateFormat = dateFormat;
	}

	/**
	 * code must be non-null because it is unboxed for the comparison; 1 returns PER_DAY, and any
	 * byte other than 0 or 1 returns null.
	 */
	public static TimeAxisType fromCode(Byte code) {
		for (TimeAxisType a : TimeAxisType.values()) {
			if (a.code == code.byteValue()) {
				return a;
			}
		}
		return null;
	}

	public byte getCode() {
		return code;
	}

	public String getDateFormat() {
		return dateFormat;
	}
}
