/*
 * Names two sources of an account code, each with a byte code and a description.
 */
package com.taltevo.rest.finance;

public enum AccountCodeSourceEnum {
	
	DOCUMENT((byte)1, "单据上的结算账户"),
	VOUCHER((byte)2, "凭证模板");
	
	public byte code;
	public String desc;
	
	AccountCodeSourceEnum(byte code, String desc) {
		this.code = code;
		this.desc = desc;
	}
	
	/**
	 * Scans values() in order. A null code, or one such as 3 that matches no constant, returns
	 * null.
	 */
	public static AccountCodeSourceEnum fromCode(Byte code) {
		if (code != null) {
			for (AccountCodeSourceEnum enu : values()) {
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
