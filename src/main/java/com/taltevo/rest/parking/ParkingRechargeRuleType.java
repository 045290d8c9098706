/*
 * Byte codes for how a recharge is reckoned, matching the rule_type values 0 and 1 used by the
 * recharge-rule classes here.
 */
package com.taltevo.rest.parking;

public enum ParkingRechargeRuleType {
	
	/**
	 * Ordinal differs from code here.
	 */
	MONTH_COUNT((byte)1),RECHARGE_RATE((byte)0);
		
	public byte code;
	
	ParkingRechargeRuleType(byte code){
		this.code=code;
	}
	
	public static ParkingRechargeRuleType fromCode(Byte code) {
		if(code == null) {
			return null;
		}
		for(ParkingRechargeRuleType item : ParkingRechargeRuleType.values()) {
    		if(item.code == code.byteValue()) {
    			return item;
    		}
    	}
		return null;
	}

	public byte getCode() {
		return code;
	}
}
