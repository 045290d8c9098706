/*
 * Pairs each invoice line kind with a byte code of 0, 1 or 2 and a display message; fromCode
 * converts a stored code back to its constant.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum InvoiceLineType {
    NORMAL((byte) 0, "正常行"),
    DISCOUNT((byte) 1, "折扣行"),
    BY_DISCOUNT((byte) 2, "被折扣行");

    InvoiceLineType(Byte code, String message) {
        this.code = code;
        this.message = message;
    }

    private Byte code;
    private String message;

    /**
     * Linear scan over values(). A null or unmatched code, such as 3, gives null rather than
     * NORMAL, so callers choose the default.
     */
    public static InvoiceLineType fromCode(Byte code) {
        if (code == null) {
            return null;
        }

        for (InvoiceLineType item : InvoiceLineType.values()) {
            if (item.getCode().byteValue() == code.byteValue()) {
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
