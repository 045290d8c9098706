/*
 * Names two sources of an account title, each with a byte code and a description, and resolves a
 * nullable Byte to its constant.
 */
package com.taltevo.rest.finance;

public enum AccountTitleSourceEnum {
	VOUCHER_FORM((byte)1, "凭证模板"),		//凭证模板
	DOCUMENT_ACCOUNT((byte)2, "单据上的结算账户");		//单据上的结算账户
	
	public byte code;
	public String desc;
	
	AccountTitleSourceEnum(byte code, String desc) {
		this.code = code;
		this.desc = desc;
	}
	
	/**
	 * Scans values() in order. A null code, or an unmatched one such as 0, gives null.
	 */
	public static AccountTitleSourceEnum fromCode(Byte code) {
		if (code != null) {
			for (AccountTitleSourceEnum enu : values()) {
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
	
	public String getDesc() {
		return desc;
	}
}
