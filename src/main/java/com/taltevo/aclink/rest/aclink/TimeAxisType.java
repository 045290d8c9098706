/*
 * Enumerates two time-axis granularities, hourly and daily, each pairing a byte code with a date
 * format string; fromCode maps a code back to its constant.
 */
package com.taltevo.aclink.rest.aclink;

public enum TimeAxisType {
	//按小时显示
	PER_HOUR((byte)0,"HH:mm"),
	//按天显示
	PER_DAY((byte)1,"dd");
	public byte code;
	public String dateFormat;
	
	TimeAxisType(byte code,String dateFormat) {
		this.code = code;
		this.dateFormat = dateFormat;
	}
	
	public byte getCode() {
		return this.code;
	}
	
	public String getDateFormat(){
		return this.dateFormat;
	}
	
	/**
	 * Linear scan over values(); the Byte argument is unboxed for the == test, so a null code
	 * throws NullPointerException, while an unmatched code such as 5 returns null.
	 */
	public static TimeAxisType fromCode(Byte code){
		for(TimeAxisType t:TimeAxisType.values()){
			if(t.getCode() == code){
				return t;
			}
		}
		return null;
	}
}
