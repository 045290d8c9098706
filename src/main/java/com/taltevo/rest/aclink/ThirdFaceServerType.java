/*
 * Lists the supported third-party face servers, each with a string code. codes() builds a new list
 * of every code in declaration order, and fromCode maps a code back to its constant.
 */
package com.taltevo.rest.aclink;

import java.util.ArrayList;
import java.util.List;

public enum ThirdFaceServerType {
	FACEPLUSPLUS("face++"), HAIKANG_GROUP("haikangweishi"),MOREDIAN("moredian"),DAOER("daoer");
	
	public String code;
	
	private ThirdFaceServerType(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
	
	public static List<String> codes(){
		List<String> codes = new ArrayList<String>();		
		for(ThirdFaceServerType value : ThirdFaceServerType.values()) {
			codes.add(value.code);
		}
		return codes;
	}
	
	/**
	 * The match is exact and case-sensitive: null input, unknown input, or a code that differs
	 * only in case returns null.
	 */
	public static ThirdFaceServerType fromCode(String code) {
		for(ThirdFaceServerType value : ThirdFaceServerType.values()) {
			if(value.code.equals(code)) {
				return value;
			}
		}
		
		return null;
	}
	
}
