/*
 * Maps byte codes 1, 2 and 3 to PROVINCE, CITY and AREA. fromCode scans values() and returns null
 * otherwise, so fromCode((byte) 0) gives null.
 */
package com.taltevo.rest.region;

/**
 * Region scope.
 */
public enum RegionScope {
    PROVINCE((byte) 1),
    CITY((byte) 2),
    AREA((byte) 3);

    private Byte code;

    RegionScope(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static RegionScope fromCode(Byte code) {
        for (RegionScope v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
