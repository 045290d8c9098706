/*
 * Pairs each invoice issuing state with a byte code from 0 to 4 and a display message; fromCode
 * turns a stored code back into its constant.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum InvoiceIssueStatus {

    UNKNOWN((byte)0, "未知"),
    UNISSUED((byte)1, "未开票"),
    ISSUING((byte)2, "开票中"),
    ISSUED((byte)3, "已开票"),
    APPLY_SUCCESS((byte)4, "申请成功, 待出票");

    InvoiceIssueStatus(Byte code, String message) {
        this.code = code;
        this.message = message;
    }

    private Byte code;
    private String message;

    /**
     * Returns null for a null code and for any code with no constant, such as 5. UNKNOWN is never
     * used as a fallback.
     */
    public static InvoiceIssueStatus fromCode(Byte code) {
        if(code == null) {
            return null;
        }

        for(InvoiceIssueStatus item : InvoiceIssueStatus.values()) {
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
