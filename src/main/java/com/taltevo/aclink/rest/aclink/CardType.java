/*
 * Card kinds keyed by Byte code, with a lookup that never returns null.
 */
package com.taltevo.aclink.rest.aclink;

public enum CardType {
	//cardType byte–1byte 0: 门禁用户卡 1:访客卡
	USER_CARD((byte)0), VISITOR_CARD((byte)1);
	public Byte code;
	
	private CardType(Byte code) {
		this.code = code;
	}
	
	public static CardType fromCode(Byte code) {
		for(CardType one : CardType.values()) {
			if(one.code.equals(code))
				return one;
		}
		
		// Unknown codes and a null code fall back to USER_CARD instead of null, so callers cannot
		// tell a missing code from a real user card.
		return USER_CARD;
	}
}
