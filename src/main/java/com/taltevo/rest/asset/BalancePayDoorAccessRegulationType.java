/*
 * Pairs two door-access regulation choices with byte codes 1 and 2 and an English description
 * each.
 */
package com.taltevo.rest.asset;

public enum BalancePayDoorAccessRegulationType {
	KEEP_FREEZE_UNTIL_PAY_OFF((byte)1, "keep freeze until pay off"),
	KEEP_UNFREEZE_UNTIL_FREEZE_DAYS((byte)2, "keep unfreeze until freeze days")
	;
	
	private BalancePayDoorAccessRegulationType(Byte code, String description) {
		this.code = code;
		this.description = description;
	}
	
	/**
	 * Static lookup using Byte.equals against each constant's code; a null or unknown code yields
	 * null, while code 2 yields KEEP_UNFREEZE_UNTIL_FREEZE_DAYS.
	 */
	public static  BalancePayDoorAccessRegulationType fromCode(Byte code) {
		for(BalancePayDoorAccessRegulationType type : BalancePayDoorAccessRegulationType.values()) {
			if(type.getCode().equals(code))
				return type;
		}
		return null;
	}
	
	public Byte getCode() {
		return code;
	}
	public Byte code;

	public String getDescription() {
		return description;
	}
	
	public String description;
}
