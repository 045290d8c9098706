/*
 * Maps each smart card type to a byte code, 1 or 2, and back through fromCode.
 */
package com.taltevo.rest.user;

public enum SmartCardType {
    SMART_CARD_ACLINK((byte)1),
    SMART_CARD_PAY((byte)2);

    public byte code;

    private SmartCardType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null both for a null argument and for a code no constant has, so callers must handle
     * null.
     */
    public static SmartCardType fromCode(Byte code) {
        if (code != null) {
            for (SmartCardType r : SmartCardType.values()) {
                // Compares as a primitive byte; for example code 2 matches SMART_CARD_PAY and code
                // 3 matches nothing.
                if (r.code == code.byteValue()) {
                    return r;
                }
            }
        }
        return null;
    }
}
