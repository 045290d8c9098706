/*
 * Names the two invoice sources by byte code and maps a code back to its constant.
 */
package com.taltevo.rest.asset.invoice;

public enum InvoiceSourceType {
    //发票来源： 1：发票系统， 2：人为添加
    INVOICE_SYSTEM((byte) 1),
    MANUALLY_ADD((byte) 2);

    public Byte code = null;

    InvoiceSourceType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Does a linear scan with equals: fromCode((byte) 2) gives MANUALLY_ADD, and 0, 3 or null give
     * null.
     */
    public static InvoiceSourceType fromCode(Byte code) {
        for (InvoiceSourceType invoiceSourceType : InvoiceSourceType.values()) {
            if (invoiceSourceType.getCode().equals(code)) {
                return invoiceSourceType;
            }
        }
        return null;
    }
}
