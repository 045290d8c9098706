/*
 * Maps the two sides of an entry, debit 借 and credit 贷, to byte codes 1 and 2 with Chinese names.
 */
package com.taltevo.rest.finance;

public enum AccountSideEnum {
	DEBIT((byte)1, "借"), CREDIT((byte)2, "贷");
	
	public byte code;
	public String nameCN;

	AccountSideEnum(byte code, String nameCN) {
		this.code = code;
		this.nameCN = nameCN;
	}

	/**
	 * A null code, or one that matches neither 1 nor 2, yields null.
	 */
	public static AccountSideEnum fromCode(Byte code) {
		if (code != null) {
			for (AccountSideEnum enu : values()) {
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

	public String getNameCN() {
		return nameCN;
	}

}
