/*
 * Maps each repeat interval to a byte code from 0 to 4 and a display label, and fromCode turns a
 * stored code back into its constant.
 */
package com.taltevo.rest.remind;

public enum RemindRepeatType {
	NONE((byte) 0, "无"),
	DAILY((byte) 1, "每日"),
	WEEKLY((byte) 2, "每周"),
	MONTHLY((byte) 3, "每月"),
	YEARLY((byte) 4, "每年");
	
	private byte code;
	private String displayName;
	
	RemindRepeatType(Byte code,String displayName){
		this.code = code;
		this.displayName = displayName;
	}
	
	public byte getCode()
	{
		return code;
	}
	
	/**
	 * Returns null for a null code or for a code with no match, such as 5; the null check comes
	 * before the Byte is unboxed for the == comparison.
	 */
	public static RemindRepeatType fromCode(Byte code) {
		if (code != null) {
			for (RemindRepeatType type : RemindRepeatType.values()) {
				if (type.code == code)
					return type;
			}
		}
		return null;
	}
	
	public String getDisplayName(){
		return displayName;
	}

}
