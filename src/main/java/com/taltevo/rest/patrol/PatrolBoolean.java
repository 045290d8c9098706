/*
 * Two-constant enum that pairs FALSE with byte code 0 and TRUE with code 1. fromCode maps a
 * nullable Byte back to a constant.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public enum PatrolBoolean {
	FALSE((byte)0), TRUE((byte)1);

	public byte code;
	
	private PatrolBoolean(byte code){
		this.code = code;
	}
	
	public byte getCode(){
		return this.code;
	}

	public void setCode(byte code) {
		this.code = code;
	}
	
	/**
	 * Returns null for a null code and for any code other than 0 or 1, such as 2. The Byte is
	 * unboxed for the == comparison against each constant's byte.
	 */
	public static PatrolBoolean fromCode(Byte code){
		if(code != null){
			for(PatrolBoolean b : PatrolBoolean.values()){
				if(b.getCode() == code){
					return b;
				}
			}
		}
		return null;
	}
	
	/**
	 * Overrides the enum's default toString, so printing a constant gives StringHelper's JSON
	 * output instead of its name.
	 */
	@Override
	public String toString(){
		return StringHelper.toJsonString(this);
	}
}
