/*
 * Has one constant, IMAGE, with the string code "image"; fromCode uses String.equals, so the match
 * is case-sensitive and "IMAGE" or null yields null.
 */
package com.taltevo.rest.parking;

/**
 * Parking content type.
 */
public enum ParkingContentType {
    IMAGE("image");

    private String code;

    ParkingContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static ParkingContentType fromCode(String code) {
        for (ParkingContentType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
