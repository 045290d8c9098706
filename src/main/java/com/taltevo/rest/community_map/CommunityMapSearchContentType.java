/*
 * Enum of the kinds of content a map search can return, each paired with a lowercase string code.
 */
package com.taltevo.rest.community_map;

/**
 * Community map search content type.
 */
public enum CommunityMapSearchContentType {
    /** 企业 */
    ORGANIZATION("organization"),
    /** 楼栋 */
    BUILDING("building"),
    /** 商户 */
    SHOP("shop");

    private String code;

    CommunityMapSearchContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Scans the three constants in order; an unknown or null code yields null, so callers must
     * check the result before using it.
     */
    public static CommunityMapSearchContentType fromCode(String code) {
        for (CommunityMapSearchContentType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
