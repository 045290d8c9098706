/*
 * Maps the two states to byte codes 1 and 2; fromCode((byte) 2) returns CLOSE, while 0, 3 or null
 * fall through to null.
 */
package com.taltevo.rest.forum;

/**
 * Free stuff status.
 */
public enum FreeStuffStatus {
    /** 进行中 */
    OPEN((byte) 1),
    /** 已结束 */
    CLOSE((byte) 2);

    private Byte code;

    FreeStuffStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static FreeStuffStatus fromCode(Byte code) {
        for (FreeStuffStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
