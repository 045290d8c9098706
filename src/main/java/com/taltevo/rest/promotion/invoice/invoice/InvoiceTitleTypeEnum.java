/*
 * Pairs each invoice title type with a byte key and a display message. ENTERPRISE is declared
 * first but has key 2 and ordinal 0, so ordinal() cannot stand in for the key.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum InvoiceTitleTypeEnum {

    ENTERPRISE((byte)2, "企业"),
    PERSON((byte)1, "个人");

    InvoiceTitleTypeEnum(Byte key, String message) {
        this.key = key;
        this.message = message;
    }

    private Byte key;
    private String message;

    /**
     * Matches by unboxed value over values(); key 1 returns PERSON, and null or any other
     * unmatched key returns null.
     */
    public static InvoiceTitleTypeEnum fromKey(Byte key) {
        if(key == null) {
            return null;
        }

        for(InvoiceTitleTypeEnum item : InvoiceTitleTypeEnum.values()) {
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
