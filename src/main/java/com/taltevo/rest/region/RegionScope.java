package com.taltevo.rest.region;

/**
 * Region scope.
 */
public enum RegionScope {
    CITY((byte) 0),
    AREA((byte) 1);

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
