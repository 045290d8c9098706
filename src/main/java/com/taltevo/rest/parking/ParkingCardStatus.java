package com.taltevo.rest.parking;

/**
 * Parking card status.
 */
public enum ParkingCardStatus {
    NONE((byte) 0);

    private Byte code;

    ParkingCardStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ParkingCardStatus fromCode(Byte code) {
        for (ParkingCardStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
