/*
 * Maps byte 0 to RESIDENTIAL and byte 1 to COMMERCIAL.
 */
package com.taltevo.rest.community;

/**
 * Community type.
 */
public enum CommunityType {
    /** 住宅小区 */
    RESIDENTIAL((byte) 0),
    /** 商业园区 */
    COMMERCIAL((byte) 1);

    private Byte code;

    CommunityType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans both constants with Byte.equals, so (byte) 1 gives COMMERCIAL, while null or an
     * unlisted code gives null.
     */
    public static CommunityType fromCode(Byte code) {
        for (CommunityType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
