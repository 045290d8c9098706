package com.taltevo.rest.organization;

/**
 * Organization task category.
 */
public enum OrganizationTaskCategory {
    PUBLIC_AREA((byte) 1),
    PRIVATE_OWNER((byte) 2);

    private Byte code;

    OrganizationTaskCategory(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
