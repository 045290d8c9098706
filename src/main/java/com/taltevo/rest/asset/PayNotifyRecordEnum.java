/*
 * Maps the byte codes 0, 1 and 2 to three record states, and fromCode turns a stored byte back
 * into its constant.
 */
package com.taltevo.rest.asset;

public enum PayNotifyRecordEnum {

    INACTIVITY((byte) (0)),
    PREVIEW((byte) (1)),
    ACTIVITY((byte) (2));

    public byte code;

    PayNotifyRecordEnum(byte code) {
        this.code = code;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code matches, or
     * null otherwise. For example, fromCode((byte) 2) gives ACTIVITY and fromCode((byte) 5) gives
     * null, so callers must check for null.
     */
    public static PayNotifyRecordEnum fromCode(byte code) {
        for (PayNotifyRecordEnum pnre : values()) {
            if (pnre.code == code) {
                return pnre;
            }
        }

        return null;
    }

    public byte getCode() {
        return code;
    }
}
