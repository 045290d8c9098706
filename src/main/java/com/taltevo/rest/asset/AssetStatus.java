/*
 * Maps three status constants to byte codes 0 (DELETE), 1 (INACTIVE) and 2 (ACTIVE); fromCode
 * returns null for a null or unknown code.
 */
package com.taltevo.rest.asset;

public enum AssetStatus {
	DELETE((byte)0), INACTIVE((byte)1), ACTIVE((byte)2);
	public Byte code;
	private AssetStatus(Byte code) {
		this.code = code;
	}
	public static AssetStatus fromCode(Byte code) {
		if(code==null) {
			return null;
		}
		for(AssetStatus status : AssetStatus.values()) {
			if(status.getCode().byteValue()==code.byteValue()) {
				return status;
			}
		}
		return null;
	}
	public Byte getCode() {
		return code;
	}
}
