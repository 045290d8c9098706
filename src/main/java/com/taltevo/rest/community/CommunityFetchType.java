/*
 * Maps byte 0 to ALL and byte 1 to ONLY_COMMUNITY.
 */
package com.taltevo.rest.community;

/**
 * Community fetch type.
 */
public enum CommunityFetchType {
    /** 全部 */
    ALL((byte) 0),
    /** 只取园区 */
    ONLY_COMMUNITY((byte) 1);

    private Byte code;

    CommunityFetchType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns the constant whose code equals the argument. Null or any other byte, such as 2,
     * yields null.
     */
    public static CommunityFetchType fromCode(Byte code) {
        for (CommunityFetchType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
