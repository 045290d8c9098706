/*
 * Assigns Byte codes 1 to 4 to the document kinds a request may carry.
 */
package com.taltevo.rest.parking;

/**
 * Parking request content type.
 */
public enum ParkingRequestContentType {
    ID_CARD((byte) 1),
    DRIVING_LICENSE((byte) 2),
    TRAVEL_LICENSE((byte) 3),
    BUSINESS_LICENSE((byte) 4);

    private Byte code;

    ParkingRequestContentType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans the four constants using Byte.equals; (byte) 4 gives BUSINESS_LICENSE, and 0, 5 or
     * null gives null.
     */
    public static ParkingRequestContentType fromCode(Byte code) {
        for (ParkingRequestContentType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
