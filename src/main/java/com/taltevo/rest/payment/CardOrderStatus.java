/*
 * Maps byte codes 0, 1 and 2 to three status constants; fromCode returns null for a null or
 * unmatched code.
 */
package com.taltevo.rest.payment;

public enum CardOrderStatus {
	INACTIVE((byte)0), UNPAID((byte)1), PAID((byte)2);
	
	private byte code;
	
	private CardOrderStatus(byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return this.code;
	}
	
    public static CardOrderStatus fromCode(Byte code) {  
        if(code != null) {
            for(CardOrderStatus pet : CardOrderStatus.values()) {
                // The Byte argument is unboxed here, so this compares numeric values rather than
                // object references.
                if(code == pet.getCode()) {
                    return pet;
                }
            }
        }
        return null;
    }
}
