/*
 * Holds two constants with byte codes 0 and 1. fromCode scans values() in order and returns null
 * for any other code, so callers must check the result for null.
 */
package com.taltevo.rest.asset;

public enum UrgTypeEnum {
    AUTO((byte) 0),
    MANUAL((byte) 1);

    public byte code;

    private UrgTypeEnum(byte code) {
        this.code = code;
    }

    public static UrgTypeEnum fromCode(byte code) {
        for (UrgTypeEnum m : UrgTypeEnum.values()) {
            if (m.getCode() == code) {
                return m;
            }
        }
        return null;
    }

    public byte getCode() {
        return this.code;
    }

}
