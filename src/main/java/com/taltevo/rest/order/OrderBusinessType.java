/*
 * Enum of order business types, each holding a public code and description; fromCode maps a code
 * string back to its constant.
 */
package com.taltevo.rest.order;

public enum OrderBusinessType {

	ASSET("asset","物业账单");
	
	public String code;
	public String description;
	private OrderBusinessType(String code,String description) {
		this.code = code;
		this.description = description;
	} 
	
	/**
	 * Linear scan over values(); returns null when nothing matches, including for a null argument,
	 * since equals(null) is false.
	 */
	public static OrderBusinessType fromCode(String code){
		for (OrderBusinessType type: OrderBusinessType.values()) {
			if(type.code.equals(code)) {
				return type;
			}
		}
		return null;
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
	
	

}
