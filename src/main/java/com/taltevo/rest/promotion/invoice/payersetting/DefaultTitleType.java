/*
 * Maps the byte code of a payer title to whether it is the default title. fromCode turns a stored
 * code back into its constant, and each constant carries a Chinese display label.
 */
package com.taltevo.rest.promotion.invoice.payersetting;

public enum DefaultTitleType {

    NO((byte)0, "普通抬头"),
    YES((byte)1, "默认抬头");

    public Byte code;
    public String Message;

    DefaultTitleType(Byte code, String message) {
        this.code = code;
        Message = message;
    }

    /**
     * Walks values() in declaration order and compares primitive bytes. fromCode((byte)1) gives
     * YES, while null or an unlisted code such as 5 gives null.
     */
    public static DefaultTitleType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (DefaultTitleType type : DefaultTitleType.values()) {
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
        return Message;
    }

    public void setCode(Byte code) {
        this.code = code;
    }

    public void setMessage(String message) {
        Message = message;
    }

}
