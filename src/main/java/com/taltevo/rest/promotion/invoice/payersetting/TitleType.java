/*
 * Classifies a payer title as unknown, person or enterprise by a byte code. fromCode turns a
 * stored code back into one of these constants.
 */
package com.taltevo.rest.promotion.invoice.payersetting;

public enum TitleType {

    UNKNOWN((byte)0, "未知"),
    PERSON((byte)1, "个人"),
    ENTERPRISE((byte)2, "企业");

    public Byte code;
    public String message;

    private TitleType(Byte code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Linear scan that compares primitive bytes. fromCode((byte)2) returns ENTERPRISE, while null
     * or any code outside 0 to 2 returns null, not UNKNOWN.
     */
    public static TitleType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (TitleType type : TitleType.values()) {
            if (type.getCode().byteValue() == code.byteValue()) {
                return type;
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

    /**
     * setCode changes this shared constant for the whole JVM, so fromCode then matches the new
     * code instead of the old one.
     */
    public void setCode(Byte code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
