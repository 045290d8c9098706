/*
 * Enum of the two shop flag byte codes, 1 and 0, each held as a boxed Byte.
 */
package com.taltevo.rest.community_map;

/**
 * Community map shop flag.
 */
public enum CommunityMapShopFlag {
    /** 已入驻电商 */
    OPEN_IN_BIZ((byte) 1),
    /** 未入驻电商 */
    NOT_OPEN_IN_BIZ((byte) 0);

    private Byte code;

    CommunityMapShopFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares with Byte.equals, so a null argument finds no match and the method returns null.
     */
    public static CommunityMapShopFlag fromCode(Byte code) {
        for (CommunityMapShopFlag v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
