/*
 * Pairs two constants with the string codes "1" and "2"; fromCode matches by exact string
 * equality, so "01", " 1", null or unknown codes all give null.
 */
package com.taltevo.rest.payment;

public enum CardTransactionTypeStatus {

	RECHARGE("1"),
	CONSUME("2");
	
	private String code;

	private CardTransactionTypeStatus(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
	
	 public static CardTransactionTypeStatus fromCode(String code) {  
	        if(code != null) {
	            for(CardTransactionTypeStatus pet : CardTransactionTypeStatus.values()) {
	                if(code.equals(pet.getCode())) {
	                    return pet;
	                }
	            }
	        }
	        return null;
	    }
}
