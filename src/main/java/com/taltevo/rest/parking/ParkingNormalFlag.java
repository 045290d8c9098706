/*
 * Byte-coded boolean flag, 0 for FALSE and 1 for TRUE, with a lookup back from a boxed byte.
 */
package com.taltevo.rest.parking;

public enum ParkingNormalFlag {
	
	FALSE((byte) 0),TRUE((byte) 1);
	
	public byte code;
	
	ParkingNormalFlag(byte code){
		this.code=code;
	}
	
	/**
	 * A null argument or an unmatched byte returns null.
	 */
	public static ParkingNormalFlag fromCode(Byte code) {
		if(code == null) {
			return null;
		}
		for(ParkingNormalFlag item : ParkingNormalFlag.values()) {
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
