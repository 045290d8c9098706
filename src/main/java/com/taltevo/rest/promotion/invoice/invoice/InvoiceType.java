/*
 * Pairs each invoice type with a byte code from 0 to 3 and a display message; fromCode maps a
 * stored code back to its constant.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum InvoiceType {

    UNKNOWN((byte)0, "未知"),
    E_INVOICE((byte)1, "电子发票"),
    PAPER_SIMPLE_INVOICE((byte)2, "增值税普通发票"),
    PAPER_SPECIAL_INVOICE((byte)3, "增值税专用发票");

    InvoiceType(Byte code, String message) {
        this.code = code;
        this.message = message;
    }

    private Byte code;
    private String message;

    /**
     * A null or unmatched code returns null rather than UNKNOWN. The comparison uses byteValue, so
     * any Byte with the same value matches.
     */
    public static InvoiceType fromCode(Byte code) {
        if(code == null) {
            return null;
        }

        for(InvoiceType item : InvoiceType.values()) {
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
