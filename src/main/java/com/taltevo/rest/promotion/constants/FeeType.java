/*
 * Single-constant fee type enum with Byte code 1 and a message; fromCode looks the constant up by
 * code.
 */
package com.taltevo.rest.promotion.constants;

/**
 * 缴费类型
 */
public enum FeeType {
	FeeType((byte) 1,"停车费");
	
	public Byte  code;
	public String message;
	
	FeeType(Byte  code,String message){
		this.code=code;
		this.message=message;

	}
	
	public static FeeType fromCode(Byte code){
		if(code==null){
			return null;
		}
		
		for(FeeType feeType:FeeType.values()){
			// Compares byteValue on both sides because == on two Byte objects would compare
			// references.
			if(feeType.getCode().byteValue()==code.byteValue()){
				return feeType;
			}
		}
		return null;
	}

	public Byte getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(Byte code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
}
