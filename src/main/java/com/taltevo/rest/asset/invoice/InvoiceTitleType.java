/*
 * Lists the title types by byte code and maps a code back to its constant.
 */
package com.taltevo.rest.asset.invoice;

public enum InvoiceTitleType {
    //发票抬头上的单位类型（1：用户，2：公司）
    UNKNOWN((byte) 0),
    USER((byte) 1),
    ORGANIZATION((byte) 2);

    public Byte code = null;

    InvoiceTitleType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * UNKNOWN is a real constant, so fromCode((byte) 0) returns it, while an unlisted code such as
     * 3, or null, returns null.
     */
    public static InvoiceTitleType fromCode(Byte code) {
        for (InvoiceTitleType invoiceTitleType : InvoiceTitleType.values()) {
            if (invoiceTitleType.getCode().equals(code)) {
                return invoiceTitleType;
            }
        }
        return null;
    }

}
