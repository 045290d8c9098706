/*
 * Maps member states to byte codes; fromCode scans values() and returns the match, or null for an
 * unknown or null code.
 */
package com.taltevo.rest.organization;

/**
 * Organization member status.
 */
public enum OrganizationMemberStatus {
    INACTIVE((byte) 0),
    ACTIVE((byte) 2),
    WAITING_FOR_ACCEPTANCE((byte) 3),
    /**
     * Declared last but coded 1, so ordinal and code differ: fromCode((byte) 1) returns this
     * constant, whose ordinal is 3.
     */
    WAITING_FOR_APPROVAL((byte) 1);

    private Byte code;

    OrganizationMemberStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static OrganizationMemberStatus fromCode(Byte code) {
        for (OrganizationMemberStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
