/*
 * Enum of geo type string codes; one constant is defined.
 */
package com.taltevo.rest.community_map;

/**
 * Community map geo type.
 */
public enum CommunityMapGeoType {
    /** 高德坐标 */
    GAO_DE("gaode");

    private String code;

    CommunityMapGeoType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Scans the constants in turn and returns null for an unmatched or null code, since
     * v.code.equals(null) is false.
     */
    public static CommunityMapGeoType fromCode(String code) {
        for (CommunityMapGeoType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
