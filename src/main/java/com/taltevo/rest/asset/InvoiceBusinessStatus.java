/*
 * Maps the three invoice business states to the byte codes 1, 2 and 3, and lets callers look a
 * state up by its stored code.
 */
package com.taltevo.rest.asset;

/**
 * <ul>
 *     <li>NORMAL: 正常</li>
 *     <li>ABANDONED: 已废弃</li>
 *     <li>RED_INVOICE: 已红冲</li>
 * </ul>
 */
public enum InvoiceBusinessStatus {
    NORMAL((byte)1), ABANDONED((byte)2), RED_INVOICE((byte)3);

    public Byte code;

    private InvoiceBusinessStatus(Byte code){
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans values() using equals, so an unknown or null code returns null instead of throwing,
     * and callers must check for that.
     */
    public static InvoiceBusinessStatus fromCode(Byte code){
        for(InvoiceBusinessStatus invoiceStatus : values()){
            if(invoiceStatus.getCode().equals(code)){
                return invoiceStatus;
            }
        }
        return null;
    }
}
