/*
 * Names the request kinds ISSUE, REPLACE and DISUSE by byte keys 1 to 3, and maps a Byte key back
 * to its constant with fromKey.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum RequestTypeEnum {

    ISSUE((byte) 1, "开票"),
    REPLACE((byte) 2, "换开"),
    DISUSE((byte) 3, "作废");

    public Byte key;
    public String message;

    RequestTypeEnum(Byte key, String message) {
        this.key = key;
        this.message = message;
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

    /**
     * A null key breaks on the first pass and returns null; otherwise key 2 matches REPLACE, and
     * an unknown key such as 5 also yields null.
     */
    public static RequestTypeEnum fromKey(Byte key) {
        RequestTypeEnum result = null;

        for (RequestTypeEnum value : RequestTypeEnum.values()) {
            if (key == null)
                break;
            if (value.getKey() == key.intValue()) {
                result = value;
                break;
            }
        }

        return result;
    }

}
