/*
 * Enum of map owner type string codes, with one constant whose code is community.
 */
package com.taltevo.rest.community_map;

/**
 * Community map owner type.
 */
public enum CommunityMapOwnerType {
    /** 园区 */
    COMMUNITY("community");

    private String code;

    CommunityMapOwnerType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the matching constant, or null when no code matches, including when the argument is
     * null.
     */
    public static CommunityMapOwnerType fromCode(String code) {
        for (CommunityMapOwnerType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
