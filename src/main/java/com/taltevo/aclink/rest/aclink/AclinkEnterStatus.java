/*
 * Pairs OUT with code 0 and IN with code 1, and fromCode reverses the mapping.
 */
package com.taltevo.aclink.rest.aclink;

public enum AclinkEnterStatus {
	OUT((byte)0), IN((byte)1);
	public byte code;
	
	AclinkEnterStatus(byte code) {
		this.code = code;
	}
	
	public byte getCode(){
		return this.code;
	}
	
	/**
	 * A null code, or any code other than 0 and 1, falls through to the final null.
	 */
	public static AclinkEnterStatus fromCode(Byte code){
		if(code != null ){
			 switch(code){
			 case 0:
			     return OUT;
			 case 1:
			     return IN;
			 }
		}
		return null;
	}

}
