/*
 * Maps each merchant kind to a fixed lowercase code.
 */
package com.taltevo.rest.promotion.merchant;

/**
service: 第三甲系统的商户（服务通）
bizshop：统一商户

 */
public enum BusinessUnitType {
	/**
	 * 第三甲系统的商户
	 */
	SERVICE("service"),
	
	/**
	 * 统一商户
	 */
	BIZSHOP("bizshop");
	
	public String code;
	private BusinessUnitType(String code) {
		this.code = code;
	}
	/**
	 * A linear scan with case-sensitive equals; an unknown or null code returns null, so callers
	 * must check the result.
	 */
	public static BusinessUnitType fromCode(String code) {
		for(BusinessUnitType type : BusinessUnitType.values()) {
			if(type.getCode().equals(code)) {
				return type;
			}
		}
		return null;
	}
	public String getCode() {
		return code;
	}
}
