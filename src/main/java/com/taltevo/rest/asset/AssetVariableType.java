/*
 * Maps three variable kinds to byte codes 1, 2 and 3.
 */
package com.taltevo.rest.asset;

public enum AssetVariableType {
	SYSTEM((byte)1), STANDARD((byte)2),CUSTOM((byte)3);
	public Byte code;
	private AssetVariableType(Byte code) {
		this.code = code;
	}
	/**
	 * Instance method using Byte.equals, so a null or unmatched code returns null.
	 */
	public AssetVariableType fromCode(Byte code) {
		for(AssetVariableType type : AssetVariableType.values()) {
			if(type.getCode().equals(code)) {
				return type;
			}
		}
		return null;
	}
	public Byte getCode() {
		return code;
	}
}
