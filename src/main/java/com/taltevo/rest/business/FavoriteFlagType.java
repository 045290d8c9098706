/*
 * Maps the byte codes 0 and 1 to the two favorite states. fromCode does a linear scan using
 * equals, so an unknown or null code yields null.
 */
package com.taltevo.rest.business;

/**
 * Favorite flag type.
 */
public enum FavoriteFlagType {
    /** 未收藏 */
    CANCEL_FAVORITE((byte) 0),
    /** 已收藏 */
    FAVORITE((byte) 1);

    private Byte code;

    FavoriteFlagType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static FavoriteFlagType fromCode(Byte code) {
        for (FavoriteFlagType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
