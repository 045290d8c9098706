/*
 * Names the invoice request outcome codes 0, 1, 3 and 4 with labels, and maps a stored Byte back
 * to its constant through fromCode.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum RequestStatus {

    INVOICE_ISSUE_SUCCESS((byte) 0, "开票成功"),

    INVOICE_MESSAGE_SUCCESS((byte) 1, "组装报文成功"),

    INVOICE_MESSAGE_FAILURE((byte) 3, "组装报文失败"),

    INVOICE_ISSUE_FAILURE((byte) 4, "开票失败");

    public Byte code;
    public String message;


    RequestStatus(Byte code, String message) {
        this.code = code;
        this.message = message;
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

    /**
     * Unboxes both sides for ==, so the numbers are compared; null input, or a code with no
     * constant such as 2, returns null.
     */
    public static RequestStatus fromCode(Byte code) {
        if (code == null)
            return null;

        for (RequestStatus TemplateStatus : values()) {
            if (TemplateStatus.getCode() == code.byteValue())
                return TemplateStatus;
        }
        return null;
    }
}
