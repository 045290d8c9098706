/*
 * Maps two states to byte codes 1 and 2, the same codes FreeStuffStatus uses; fromCode((byte) 1)
 * returns OPEN, and unknown or null codes return null.
 */
package com.taltevo.rest.forum;

/**
 * Lost and found status.
 */
public enum LostAndFoundStatus {
    /** 进行中 */
    OPEN((byte) 1),
    /** 已结束 */
    CLOSE((byte) 2);

    private Byte code;

    LostAndFoundStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static LostAndFoundStatus fromCode(Byte code) {
        for (LostAndFoundStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
