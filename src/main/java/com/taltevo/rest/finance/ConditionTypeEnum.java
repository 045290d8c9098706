/*
 * Holds two byte-coded ways to choose data, either by given ids or by matching conditions.
 * fromCode returns null for null or for any code other than 1 or 2.
 */
package com.taltevo.rest.finance;

public enum ConditionTypeEnum {
	
	FETCH_BY_IDS((byte)1),		//同步指定的ids
	FETCH_BY_CONDITIONS((byte)2);		//同步符合限制条件的数据
	
	public byte code;
	
	ConditionTypeEnum(byte code) {
		this.code = code;
	}
	
	public static ConditionTypeEnum fromCode(Byte code) {
		if (code != null) {
			for (ConditionTypeEnum enu : values()) {
				if (code.byteValue() == enu.getCode()) {
					return enu;
				}
			}
		}
		return null;
	}
	
	public byte getCode() {
		return code;
	}
	
	

}
