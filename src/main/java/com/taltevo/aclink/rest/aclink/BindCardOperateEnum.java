/*
 * Enumerates card operations, each tied to a Byte code; fromCode scans every constant and returns
 * the first whose code equals the argument, or null when none matches.
 */
package com.taltevo.aclink.rest.aclink;

public enum BindCardOperateEnum {	
	SEARCH((byte)0), BIND((byte)1), UNBIND((byte)2);

	BindCardOperateEnum(Byte code) {
		this.code = code;
	}
	
	public static BindCardOperateEnum fromCode(Byte code) {
		for(BindCardOperateEnum one :BindCardOperateEnum.values()) {
			// equals is called on the constant's own code, so a null argument matches nothing and
			// returns null instead of throwing.
			if(one.getCode().equals(code))
				return one;
		}
		return null;
	}
	//	byte–1字节 0为搜索 1为绑定 2为解绑定
	public Byte code;
	
	public Byte getCode() {
		return this.code;
	}
}
