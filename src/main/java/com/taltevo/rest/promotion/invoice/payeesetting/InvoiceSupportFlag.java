/*
 * Two invoice-support states, each pairing a byte code with a display message; fromCode maps a
 * stored code back to its constant.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

public enum InvoiceSupportFlag {
	
	REJECT((byte)0, "不支持"),
	SUPPORT((byte)1, "支持");
	
	public Byte code;
	public String message;
	
	private InvoiceSupportFlag(Byte code, String message) {
		this.code = code;
		this.message= message;
	}
	
	/**
	 * Returns null for a null code. Otherwise it scans values() in declaration order and returns
	 * the first constant whose code matches. For example, code 1 yields SUPPORT, while code 2
	 * matches nothing and falls through to null.
	 */
	public static InvoiceSupportFlag fromCode(Byte code) {
		if(null == code) {
			return null;
		}else {
			for(InvoiceSupportFlag flag : InvoiceSupportFlag.values()) {
				// Comparing byteValue() results compares the numbers, whereas == on two Byte
				// objects would compare references.
				if(flag.getCode().byteValue() == code.byteValue()) {
					return flag;
				}
			}
		}
		
		// Any code other than the two declared ones returns null, so callers must handle null as
		// well as the null-input case.
		return null;
	}

	public Byte getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(Byte code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	

}
