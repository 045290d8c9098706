/*
 * Names two task categories whose codes equal their constant names; unlike some sibling enums it
 * offers no fromCode lookup.
 */
package com.taltevo.rest.organization;

/**
 * Organization task category.
 */
public enum OrganizationTaskCategory {
    PUBLIC_AREA("PUBLIC_AREA"),
    PRIVATE_OWNER("PRIVATE_OWNER");

    private String code;

    OrganizationTaskCategory(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
