/*
 * Maps Byte codes 0 and 1 to FAIL and SUCCESS; fromCode compares with equals, so it matches by
 * value and returns null for null or any other code.
 */
package com.taltevo.rest.payment;

public enum PaidResultStatus {
	FAIL((byte)0), SUCCESS((byte)1);
	
	private Byte code;
	
	private PaidResultStatus(Byte code) {
		this.code = code;
	}
	
	public Byte getCode() {
		return this.code;
	}
	
    public static PaidResultStatus fromCode(Byte code) {  
        if(code != null) {
            for(PaidResultStatus pet : PaidResultStatus.values()) {
                if(code.equals(pet.getCode())) {
                    return pet;
                }
            }
        }
        return null;
    }
}
