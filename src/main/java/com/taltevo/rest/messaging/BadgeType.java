/*
 * Maps the two badge display kinds to the codes 0 and 1, read through getCode or through the
 * public code field.
 */
package com.taltevo.rest.messaging;

public enum BadgeType {
	NUMBER_TYPE(0),
	SPOT_TYPE(1);
	
	
	public Integer code;
	BadgeType(Integer code){
		this.code = code;
	}
	public Integer getCode() {
		return code;
	}
	
}
