/*
 * Names six standard price kinds, each tied to a lowercase string code such as "day_price";
 * fromCode finds a constant by exact, case-sensitive match.
 */
package com.taltevo.rest.asset;

public enum AssetStandardPriceType {
	PRICE("price"),
	DAY_PRICE("day_price"),
	DAY_COUNT("day_count"),
	MONTH_PRICE("month_price"),
	MONTH_COUNT("month_count"),
	CYCLE_PRICE("cycle_price")
	;

	public String code;
	
	private AssetStandardPriceType(String code) {
		this.code = code;
	}
	
	/**
	 * Instance method, so it has to be called on some constant; a null or unmatched code returns
	 * null because String.equals(null) is false.
	 */
	public AssetStandardPriceType fromCode(String code){
		for(AssetStandardPriceType priceType : AssetStandardPriceType.values()){
			if(priceType.getCode().equals(code)) return priceType;
		}
		return null;
	}
	public String getCode() {
		return code;
	}
}
