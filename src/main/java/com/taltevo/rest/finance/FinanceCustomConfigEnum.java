/*
 * Lists the finance custom configuration kinds, each pairing a byte code with a Chinese display
 * name. A kind can be resolved from either value by a linear scan over values().
 */
package com.taltevo.rest.finance;

public enum FinanceCustomConfigEnum {

    /**
     * Codes start at 2, and no constant uses 0 or 1, so fromCode returns null for those values.
     */
    ACCOUNTCODES((byte) 2, "会计科目"),
    VOUCHERTAGS((byte) 3, "凭证字"),
    VOUCHERFORMS((byte) 4, "凭证模板");

    FinanceCustomConfigEnum(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }
    
    /**
     * Public fields, readable directly as well as through the getters.
     */
    public byte code;
    public String desc;
    

    /**
     * Returns null for a null code or for a code with no matching constant. Otherwise it compares
     * the unboxed byte against each constant.
     */
    public static FinanceCustomConfigEnum fromCode(Byte code) {
    	if (code != null) {
    		for(FinanceCustomConfigEnum fcce : FinanceCustomConfigEnum.values()) {
    			if (fcce.code == code.byteValue()) {
    				return fcce;
    			}
    		}
    	}
    	return null;
    }
    
    /**
     * Matches the description exactly and case-sensitively. Null, empty or unknown text yields
     * null.
     */
    public static FinanceCustomConfigEnum fromDesc(String desc) {
    	if (desc != null && !desc.isEmpty()) {
    		for(FinanceCustomConfigEnum fcce : FinanceCustomConfigEnum.values()) {
    			if (fcce.desc.equals(desc)) {
    				return fcce;
    			}
    		}
    	}
    	return null;
    }

	public byte getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}
    
}
