/*
 * Pairs byte codes 1 and 2 with the joining symbols "." and "-", and looks a symbol up from a
 * boxed code.
 */
package com.taltevo.rest.finance;

public enum ConnectSymbolEnum {
	DOT((byte)1,"."), HYPHEN((byte)2,"-");
	public byte code;
	public String desc;

	ConnectSymbolEnum(byte code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * A null code, or any code other than 1 or 2, returns null, so callers must check the result.
	 */
	public static ConnectSymbolEnum fromCode(Byte code) {
		if (code != null) {
			for (ConnectSymbolEnum c : values()) {
				if (code == c.getCode()) {
					return c;
				}
			}
		}
		return null;
	}

	public byte getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}
}
