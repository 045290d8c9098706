/*
 * Maps Byte codes 0 to 3 to four status constants; fromCode compares with equals, so a Byte of 2
 * returns QUALIFIED, while null or any code outside 0 to 3 returns null.
 */
package com.taltevo.rest.payment_application;

public enum PaymentApplicationStatus {
	INACTIVE((byte)0), WATING((byte)1), QUALIFIED((byte)2), UNQUALIFIED((byte)3);
	
	private Byte code;
	
	private PaymentApplicationStatus(Byte code) {
		this.code = code;
	}
	
	public Byte getCode() {
		return this.code;
	}
	
    public static PaymentApplicationStatus fromCode(Byte code) {  
        if(code != null) {
            for(PaymentApplicationStatus pet : PaymentApplicationStatus.values()) {
                if(code.equals(pet.getCode())) {
                    return pet;
                }
            }
        }
        return null;
    }
}
