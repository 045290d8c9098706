/*
 * Maps unsubscribed and subscribed to byte codes 0 and 1, and fromCode scans the constants and
 * returns null for a null or unknown code.
 */
package com.taltevo.rest.remind;

public enum SubscribeStatus {
	UN_SUBSCRIBE((byte)0),
	SUBSCRIBE((byte)1);

	
	private byte code;
	
	SubscribeStatus(Byte code){
		this.code = code;
	}
	
	public byte getCode()
	{
		return code;
	}
	
	public static SubscribeStatus fromCode(Byte code) {
		if (code != null) {
			for (SubscribeStatus type : SubscribeStatus.values()) {
				if (type.code == code)
					return type;
			}
		}
		return null;
	}
}
