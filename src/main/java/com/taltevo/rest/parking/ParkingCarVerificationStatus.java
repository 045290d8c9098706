/*
 * Gives four verification outcomes the Byte codes 0 through 3; fromCode compares each constant's
 * code with equals, so fromCode((byte) 2) yields AUDITING while null or 4 yields null.
 */
package com.taltevo.rest.parking;

/**
 * Parking car verification status.
 */
public enum ParkingCarVerificationStatus {
    FAILED((byte) 0),
    UN_AUTHORIZED((byte) 1),
    AUDITING((byte) 2),
    SUCCEED((byte) 3);

    private Byte code;

    ParkingCarVerificationStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ParkingCarVerificationStatus fromCode(Byte code) {
        for (ParkingCarVerificationStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
