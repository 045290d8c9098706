/*
 * Organization kinds keyed by string codes equal to their names; fromCode compares with
 * String.equals, so matching is case-sensitive and fromCode("pm") returns null.
 */
package com.taltevo.rest.organization;

/**
 * Organization type.
 */
public enum OrganizationType {
    ENTERPRISE("ENTERPRISE"),
    PM("PM"),
    GROUP("GROUP");

    private String code;

    OrganizationType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static OrganizationType fromCode(String code) {
        for (OrganizationType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
