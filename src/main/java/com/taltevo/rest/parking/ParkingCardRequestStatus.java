/*
 * Numbers six request states with Byte codes 0 to 5 in declaration order; fromCode checks each
 * with equals and returns the match, so (byte) 3 gives PROCESSING and (byte) 6 or null gives null.
 */
package com.taltevo.rest.parking;

/**
 * Parking card request status.
 */
public enum ParkingCardRequestStatus {
    INACTIVE((byte) 0),
    AUDITING((byte) 1),
    QUEUEING((byte) 2),
    PROCESSING((byte) 3),
    SUCCEED((byte) 4),
    OPENED((byte) 5);

    private Byte code;

    ParkingCardRequestStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ParkingCardRequestStatus fromCode(Byte code) {
        for (ParkingCardRequestStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
