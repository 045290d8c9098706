/*
 * Maps Byte codes 0, 1 and 2 to INACTIVE, WATING and ACTIVE; fromCode scans values() in
 * declaration order and returns null when no code equals the argument.
 */
package com.taltevo.rest.payment;

public enum PaymentCardStatus {
	INACTIVE((byte)0), WATING((byte)1), ACTIVE((byte)2);
	
	private Byte code;
	
	private PaymentCardStatus(Byte code) {
		this.code = code;
	}
	
	public Byte getCode() {
		return this.code;
	}
	
    public static PaymentCardStatus fromCode(Byte code) {  
        if(code != null) {
            for(PaymentCardStatus pet : PaymentCardStatus.values()) {
                if(code.equals(pet.getCode())) {
                    return pet;
                }
            }
        }
        return null;
    }
}
