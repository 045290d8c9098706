/*
 * Maps NOTSUPPORT and SUPPORT to Byte codes 0 and 1; fromCode returns the matching constant, or
 * null for null or any other code.
 */
package com.taltevo.rest.parking;

/**
 * Parking config flag.
 */
public enum ParkingConfigFlag {
    NOTSUPPORT((byte) 0),
    SUPPORT((byte) 1);

    private Byte code;

    ParkingConfigFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ParkingConfigFlag fromCode(Byte code) {
        for (ParkingConfigFlag v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
