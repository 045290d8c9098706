/*
 * Pairs the Byte codes 1 and 2 with OPEN and CLOSE. fromCode walks values() in order and returns
 * the first constant with an equal code, or null when none matches, as with 0 or null.
 */
package com.taltevo.rest.forum;

/**
 * Used and rental status.
 */
public enum UsedAndRentalStatus {
    /** 进行中 */
    OPEN((byte) 1),
    /** 已结束 */
    CLOSE((byte) 2);

    private Byte code;

    UsedAndRentalStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static UsedAndRentalStatus fromCode(Byte code) {
        for (UsedAndRentalStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
