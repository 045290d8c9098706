/*
 * Maps task states to byte codes 1 to 4, each one above its ordinal; fromCode does a linear scan
 * and returns null for anything else, null included.
 */
package com.taltevo.rest.organization;

/**
 * Organization task status.
 */
public enum OrganizationTaskStatus {
    UNPROCESSED((byte) 1),
    PROCESSING((byte) 2),
    PROCESSED((byte) 3),
    OTHER((byte) 4);

    private Byte code;

    OrganizationTaskStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static OrganizationTaskStatus fromCode(Byte code) {
        for (OrganizationTaskStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
