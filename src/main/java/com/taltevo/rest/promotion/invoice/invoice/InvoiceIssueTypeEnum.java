/*
 * Pairs each invoice issue type with a byte key and a display message; fromKey resolves a stored
 * key back to its constant.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum InvoiceIssueTypeEnum {

    BLUE((byte)1, "蓝票"),
    RED((byte)2, "红票");

    private Byte key;
    private String message;

    InvoiceIssueTypeEnum(Byte key, String message) {
        this.key = key;
        this.message = message;
    }

    /**
     * Returns null for a null key or one with no match.
     */
    public static InvoiceIssueTypeEnum fromKey(Byte key) {
        if(key == null) {
            return null;
        }

        for(InvoiceIssueTypeEnum item : InvoiceIssueTypeEnum.values()) {
            // The match compares unboxed int values, not Byte references, so it depends only on
            // the number; for example, key 2 returns RED.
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
