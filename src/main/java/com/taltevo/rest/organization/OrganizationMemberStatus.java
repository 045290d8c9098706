package com.taltevo.rest.organization;

/**
 * Organization member status.
 */
public enum OrganizationMemberStatus {
    INACTIVE((byte) 1),
    ACTIVE((byte) 2);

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
