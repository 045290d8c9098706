/*
 * Maps the string codes of two payment types to constants; fromCode needs an exact string match
 * and returns null for null, unknown or differently formatted codes.
 */
package com.taltevo.rest.payment;

public enum PaidTypeStatus {
	ALIPAY("10001"), WECHATPAY("10002");
	
	private String code;
	
	private PaidTypeStatus(String code) {
		this.code = code;
	}
	
	public String getCode() {
		return this.code;
	}
	
    public static PaidTypeStatus fromCode(String code) {  
        if(code != null) {
            for(PaidTypeStatus pet : PaidTypeStatus.values()) {
                if(code.equals(pet.getCode())) {
                    return pet;
                }
            }
        }
        return null;
    }
}
