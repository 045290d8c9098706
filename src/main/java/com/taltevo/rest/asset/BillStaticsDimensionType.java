/*
 * Names four dimensions for bill statistics (date string, charging item, project and enterprise
 * customer), each with a byte code from 1 to 4 and a camel-case description.
 */
package com.taltevo.rest.asset;

public enum BillStaticsDimensionType {
	DATESTR((byte)1, "dateStr"),
	CHARGINGITEM((byte)2, "chargingItem"),
	PROJECT((byte)3, "project"),
	ENTERPRISECUSTOMER((byte)4, "enterpriseCustomer");
	
	private BillStaticsDimensionType(Byte code, String description) {
		this.code = code;
		this.description = description;
	}
	
	/**
	 * Uses Byte.equals, so a null or unknown code returns null; for example, code 3 returns
	 * PROJECT.
	 */
	public static  BillStaticsDimensionType fromCode(Byte code) {
		for(BillStaticsDimensionType status : BillStaticsDimensionType.values()) {
			if(status.getCode().equals(code))
				return status;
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
