/*
 * Card sync states keyed by Byte code: FAIL is 0, SUCCESS is 1 and SYNCING is 2, which differs
 * from the declaration order. fromCode returns null for any other code.
 */
package com.taltevo.aclink.rest.aclink;

public enum CardSyncStatusEnum {
	SUCCESS((byte)1), FAIL((byte)0), SYNCING((byte)2);
	CardSyncStatusEnum(Byte code) {
		this.code = code;
	}
	
	public static CardSyncStatusEnum fromCode(Byte code) {
		for(CardSyncStatusEnum one :CardSyncStatusEnum.values()) {
			if(one.getCode().equals(code))
				return one;
		}
		return null;
	}
	
	public Byte code;
	
	public Byte getCode() {
		return this.code;
	}
}
