/*
 * Maps the no-tax and tax flags to byte codes 0 and 1; fromCode compares byte values and returns
 * null when the code is null or unmatched.
 */
package com.taltevo.rest.asset;

public enum AssetTaxFlag {
	NO_TAX((byte)0), TAX((byte)1);
	public Byte code;
	private AssetTaxFlag(Byte code) {
		this.code = code;
	}
	public static AssetTaxFlag fromCode(Byte code) {
		if(code==null) {
			return null;
		}
		for(AssetTaxFlag flag : AssetTaxFlag.values()) {
			if(flag.getCode().byteValue()==code.byteValue()) {
				return flag;
			}
		}
		return null;
	}
	public Byte getCode() {
		return code;
	}
}
