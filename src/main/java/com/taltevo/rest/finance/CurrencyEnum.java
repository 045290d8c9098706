/*
 * Defines currencies as byte codes with an English and a Chinese name; RMB, with code 1, is the
 * only constant.
 */
package com.taltevo.rest.finance;

public enum CurrencyEnum {
	RMB((byte)1,"RMB","人民币");
	public byte code;
	public String name;
	public String nameCN;
	CurrencyEnum(byte code,String name,String nameCN){
		this.code = code;
		this.name = name;
		this.nameCN = nameCN;
	}
	/**
	 * Returns null for a null code or any code other than 1, because RMB is the only constant to
	 * match.
	 */
	public static CurrencyEnum fromCode(Byte code) {
		if (code != null) {
			for (CurrencyEnum c : values()) {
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
	public String getName() {
		return name;
	}
	public String getNameCN() {
		return nameCN;
	}
}
