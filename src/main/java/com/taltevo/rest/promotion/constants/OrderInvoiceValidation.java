/*
 * Order invoice validation states with Byte codes 0, 1 and 2 plus messages; fromCode returns the
 * constant for a code, or null.
 */
package com.taltevo.rest.promotion.constants;

/**
 * 0:未知；1:可开票；2:不可开票
 */
public enum OrderInvoiceValidation {
	UNKNOWN((byte)0, "未知"), ABLE((byte)1, "可开票"), DISABLE((byte)2, "不可开票");
	
	public Byte code;
	public String message;
	
	OrderInvoiceValidation(Byte code, String message) {
		this.code = code;
		this.message = message;
	}
	
	public static OrderInvoiceValidation fromCode(Byte code) {
        if(null == code) {
            return null;
        }

        // Scans values() comparing byteValue; Byte 2 returns DISABLE, while a code such as 5 falls
        // through to null.
        for(OrderInvoiceValidation val : OrderInvoiceValidation.values()) {
            if(val.getCode().byteValue() == code.byteValue()) {
                return val;
            }
        }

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
