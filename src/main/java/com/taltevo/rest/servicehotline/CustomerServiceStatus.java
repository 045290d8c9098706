/*
 * An enum with two constants that maps byte codes to a customer-service agent's state.
 */
package com.taltevo.rest.servicehotline;

/** 
 * <ul>
 *     <li>DELETE: 0 删除</li>
 *     <li>ACTIVE: 2 使用中</li>
 * </ul>
 */
public enum CustomerServiceStatus {
	
	/**
	 * The codes skip 1, so fromCode((byte) 1) returns null, as does any value other than 0 or 2.
	 */
	DELETE((byte) 0),ACTIVE((byte) 2);

	public byte code;
	
	CustomerServiceStatus(byte code) {
		this.code = code;
	}
	
	public static CustomerServiceStatus fromCode(byte code) {
		for (CustomerServiceStatus v : CustomerServiceStatus.values()) {
			if (v.code == code) {
				return v;
			}
		}
		return null;
	}
		
	public byte getCode() {
		return code;
	}
}
