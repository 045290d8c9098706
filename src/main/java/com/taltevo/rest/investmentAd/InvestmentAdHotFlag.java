/*
 * Maps byte codes to an ad's hot flag, NO or YES.
 */
package com.taltevo.rest.investmentAd;

public enum InvestmentAdHotFlag {
	// 非热门
	NO((byte) 0),
	// 热门
	YES((byte) 1);
	
	public Byte code;

	private InvestmentAdHotFlag(Byte code) {
		this.code = code;
	}

	public Byte getCode() {
		return code;
	}

	/**
	 * Compares with equals, so null or any code other than 0 and 1 returns null without throwing.
	 */
	public static InvestmentAdHotFlag fromCode(Byte code) {
		for (InvestmentAdHotFlag investmentAdHotFlag : InvestmentAdHotFlag.values()) {
			if (investmentAdHotFlag.getCode().equals(code)) {
				return investmentAdHotFlag;
			}
		}
		return null;
	}
}
