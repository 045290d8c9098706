/*
 * Pairs each invoice request state with a byte key from 0 to 3 and a display message; fromKey
 * resolves a stored key to its constant.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum InvoiceRequestStatusEnum {

    INVALID((byte)0, "无效"),
    PROCESSING((byte)1, "处理中"),
    CLOSED((byte)2, "处理结束"),
    REISSUING((byte)3, "换开开票中");

    private Byte key;
    private String message;

    InvoiceRequestStatusEnum(Byte key, String message) {
        this.key = key;
        this.message = message;
    }

    /**
     * A null or unmatched key returns null, not INVALID. The scan compares unboxed values, so key
     * 3 returns REISSUING.
     */
    public static InvoiceRequestStatusEnum fromKey(Byte key) {
        if(key == null) {
            return null;
        }

        for(InvoiceRequestStatusEnum item : InvoiceRequestStatusEnum.values()) {
            if(item.getKey().intValue() == key.intValue()) {
                return item;
            }
        }
        return null;
    }

    public Byte getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public void setKey(Byte key) {
        this.key = key;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
