/*
 * Maps the two lock states to Byte codes 0 and 1, and fromCode scans values() to turn a code back
 * into a constant, returning null when none matches.
 */
package com.taltevo.rest.parking;

/**
 * Parking car lock status.
 */
public enum ParkingCarLockStatus {
    UNLOCK((byte) 0),
    LOCK((byte) 1);

    private Byte code;

    ParkingCarLockStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ParkingCarLockStatus fromCode(Byte code) {
        for (ParkingCarLockStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
