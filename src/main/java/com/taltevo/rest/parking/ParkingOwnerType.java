/*
 * Names the single owner kind by a text code and looks it up from that code.
 */
package com.taltevo.rest.parking;

/**
 * Parking owner type.
 */
public enum ParkingOwnerType {
    COMMUNITY("community");

    private String code;

    ParkingOwnerType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Case-sensitive: "community" gives COMMUNITY, while "Community", any other text or null gives
     * null.
     */
    public static ParkingOwnerType fromCode(String code) {
        for (ParkingOwnerType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
