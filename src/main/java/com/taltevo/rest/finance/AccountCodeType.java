/*
 * Enumerates six account code categories with byte codes 1 to 6 and Chinese labels; the
 * declaration order matches the code order.
 */
package com.taltevo.rest.finance;

public enum AccountCodeType {
	
	ASSETS((byte)1, "资产"), LIABILITIES((byte)2, "负债"), COMMON((byte)3, "共同"),
	OWNERS_EQUITY((byte)4, "权益"),
	OPERATING_COSTS((byte)5, "成本"), PROFIT_AND_LOSS((byte)6, "损益");
	
	public byte code;
	public String desc;

	AccountCodeType(byte code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * Returns null for a null code or for any code outside 1 to 6, such as 7.
	 */
	public static AccountCodeType fromCode(Byte code) {
		if (code != null) {
			for (AccountCodeType enu : values()) {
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
