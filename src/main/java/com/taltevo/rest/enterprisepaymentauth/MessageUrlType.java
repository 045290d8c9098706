/*
 * Maps a single byte code, 0, to the enum's one constant and back.
 */
package com.taltevo.rest.enterprisepaymentauth;

public enum MessageUrlType {
    PAYMENT_AUTH_LIMIT((byte)0);

    private byte code;

    private MessageUrlType(Byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code or for any byte other than 0, since the Byte is unboxed for the
     * == comparison.
     */
    public static MessageUrlType fromCode(Byte code) {
        if (code != null) {
            for (MessageUrlType value : MessageUrlType.values()) {
                if (value.code == code) {
                    return value;
                }
            }
        }
        return null;
    }
}
