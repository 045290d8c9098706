/*
 * Maps each invoice color constant to a fixed byte code and a display message, and turns a stored
 * code back into its constant through fromCode.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum InvoiceColorType {

    BLUE_INVOICE((byte) 1, "蓝字发票"),
    RED_INVOICE((byte) 2, "红字发票");

    InvoiceColorType(Byte code, String message) {
        this.code = code;
        this.message = message;
    }

    private Byte code;
    private String message;

    /**
     * Scans values() in declaration order and returns the first constant whose code matches by
     * value. A null input or an unmatched code returns null, so callers must handle null
     * themselves.
     */
    public static InvoiceColorType fromCode(Byte code) {
        if(code == null) {
            return null;
        }

        for(InvoiceColorType item : InvoiceColorType.values()) {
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
