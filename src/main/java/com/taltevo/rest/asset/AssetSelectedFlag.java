/*
 * Maps a yes/no selection flag to byte codes 1 and 0; fromCode returns the matching constant, or
 * null for a null or unknown code.
 */
package com.taltevo.rest.asset;

public enum AssetSelectedFlag {
	YES((byte)1), NO((byte)0);
	public Byte code;
	private AssetSelectedFlag(Byte code) {
		this.code = code;
	}
	public static AssetSelectedFlag fromCode(Byte code) {
		if(code!=null) {
			for(AssetSelectedFlag flag : AssetSelectedFlag.values()) {
				// Compares unboxed byte values rather than Byte references.
				if(flag.getCode().byteValue()==code.byteValue()) {
					return flag;
				}
			}
		}
		return null;
	}
	public Byte getCode() {
		return code;
	}
}
