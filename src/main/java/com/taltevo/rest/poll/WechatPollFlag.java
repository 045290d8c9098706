/*
 * Pairs NO and YES with byte codes 0 and 1.
 */
package com.taltevo.rest.poll;

public enum WechatPollFlag {
	NO((byte)0), YES((byte)1);
	
	private byte code;
	
	private WechatPollFlag(byte code){
		this.code = code;
	}
	
	public byte getCode() {
		return this.code;
	}
	
	/**
	 * Null or unmatched input falls back to NO rather than null, so code 5 yields NO; the null
	 * check comes first because the comparison unboxes code.
	 */
	public static WechatPollFlag fromCode(Byte code) {
		if(code != null) {
			for(WechatPollFlag f : WechatPollFlag.values()) {
				if(f.getCode() == code) {
					return f;
				}
			}
		}
		
		return NO;
	}
}
