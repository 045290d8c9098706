/*
 * Lists three group kinds whose codes equal their constant names; fromCode matches
 * case-sensitively, so FAMILY gives FAMILY while family or null gives null.
 */
package com.taltevo.rest.group;

/**
 * Group discriminator.
 */
public enum GroupDiscriminator {
    GROUP("GROUP"),
    ENTERPRISE("ENTERPRISE"),
    FAMILY("FAMILY");

    private String code;

    GroupDiscriminator(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static GroupDiscriminator fromCode(String code) {
        for (GroupDiscriminator v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
