/*
 * Lists three community kinds whose codes equal their constant names, with a lookup from code to
 * constant.
 */
package com.taltevo.rest.namespace;

/**
 * Namespace community type.
 */
public enum NamespaceCommunityType {
    COMMUNITY_RESIDENTIAL("COMMUNITY_RESIDENTIAL"),
    COMMUNITY_COMMERCIAL("COMMUNITY_COMMERCIAL"),
    COMMUNITY_MIX("COMMUNITY_MIX");

    private String code;

    NamespaceCommunityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Because codes equal names, fromCode("COMMUNITY_MIX") returns COMMUNITY_MIX as valueOf would,
     * but unknown or null input returns null instead of throwing.
     */
    public static NamespaceCommunityType fromCode(String code) {
        for (NamespaceCommunityType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
