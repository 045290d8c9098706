/*
 * Carries a reply made of a status code, a message and a raw Gson JsonObject payload. SUCCESS_CODE
 * holds the code value for success.
 */
package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;
import com.google.gson.JsonObject;

public class KLAccessToken {
	
	/**
	 * Both this and code are Strings, so a match needs equals rather than ==.
	 */
	public static String SUCCESS_CODE = "0";
	
	public String code;
	public String msg;
	public JsonObject value;

	public String getCode() {
		return code;
	}
	public String getMsg() {
		return msg;
	}
	
	public JsonObject getValue() {
		return value;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	public void setValue(JsonObject value) {
		this.value = value;
	}
	
	@Override
	public String toString() {
        return StringHelper.toJsonString(this);
    }
}
