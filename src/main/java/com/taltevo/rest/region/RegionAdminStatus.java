/*
 * Maps byte codes 0 and 1 to INACTIVE and ACTIVE. fromCode scans values() and returns null for any
 * other code or for null, so fromCode((byte) 2) gives null.
 */
package com.taltevo.rest.region;

/**
 * Region admin status.
 */
public enum RegionAdminStatus {
    INACTIVE((byte) 0),
    ACTIVE((byte) 1);

    private Byte code;

    RegionAdminStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static RegionAdminStatus fromCode(Byte code) {
        for (RegionAdminStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
