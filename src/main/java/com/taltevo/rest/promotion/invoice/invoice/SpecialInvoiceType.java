/*
 * Lists three special invoice kinds, each pairing a byte code with a label, and maps a stored byte
 * code back to its constant.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum SpecialInvoiceType {
	UNSPECIALIZED((byte)0,"非特殊票种"),
	FARM_SALE((byte)1,"农产品销售"),
	FARM_PURCHASE((byte)2,"农产品收购");
	
	private Byte code;
	private String message;
	
	private SpecialInvoiceType(Byte code, String message) {
        this.code = code;
        this.message = message;
    }
	
	/**
	 * Scans values() in declaration order and returns null for null input or an unmatched code;
	 * fromCode((byte) 1) gives FARM_SALE, and fromCode((byte) 3) gives null.
	 */
	public static SpecialInvoiceType fromCode(Byte code) {
        if (null == code) {
            return null;
        }
        for (SpecialInvoiceType val : values()) {
            if (val.getCode().byteValue() == code) {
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

	/**
	 * Enum constants are single shared instances, so these setters change the code or label
	 * everywhere, and later fromCode lookups match the new code.
	 */
	public void setCode(Byte code) {
		this.code = code;
	}	

	public void setMessage(String message) {
		this.message = message;
	}

	
}
