/*
 * Three order invoice states, each keyed by a byte and carrying a display message, plus a lookup
 * from a key back to its constant.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum OrderVatStatusEnum {
	WAITINGISSUED((byte) 0,"待开票"),
	ISSUING((byte) 1,"开票中"),
	ISSUED((byte) 2,"已开票");
	
    public Byte key;
    public String message;
    private OrderVatStatusEnum(Byte key,String message) {
		this.key = key;
		this.message = message;
	}
	
	/**
	 * Matches on intValue, so any Byte with value 1 maps to ISSUING. A null key, or one outside 0
	 * to 2 such as 5, yields null rather than an exception.
	 */
	public static OrderVatStatusEnum fromKey(Byte key){
		if(key == null){
			return null;
		}
		for(OrderVatStatusEnum ovse :values()){
			if(ovse.getKey().intValue() == key.intValue()){
				return ovse;
			}
		}
		return null;
	}
	
	public Byte getKey() {
		return key;
	}
	public String getMessage() {
		return message;
	}
	public void setKey(Byte key) {
		this.key = key;
	}
	public void setMessage(String message) {
		this.message = message;
	}
}
