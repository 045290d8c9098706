/*
 * Pairs each tax calculation type with a byte code from 0 to 3 and a display message; fromCode
 * maps a stored code back to its constant.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum InvoiceTaxType {

    UNKNOWN((byte)0, "未知"),
    COMMON_TAX((byte)1, "普通征税"),
    SPECIAL_RATE_TAX((byte)2, "减按计征地"),
    BALANCE_TAX((byte)3, "差额征税");

    InvoiceTaxType(Byte code, String message) {
        this.code = code;
        this.message = message;
    }

    private Byte code;
    private String message;

    /**
     * A null or unmatched code yields null instead of UNKNOWN, so code 0 and a missing code lead
     * to different results.
     */
    public static InvoiceTaxType fromCode(Byte code) {
        if(code == null) {
            return null;
        }

        for(InvoiceTaxType item : InvoiceTaxType.values()) {
            if(item.getCode().byteValue() == code.byteValue()) {
                return item;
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
