/*
 * Gives three card states the Byte codes 1, 2 and 3, with no constant for 0; fromCode returns the
 * constant whose code equals the argument, else null.
 */
package com.taltevo.rest.parking;

/**
 * Parking card status.
 */
public enum ParkingCardStatus {
    NORMAL((byte) 1),
    EXPIRED((byte) 2),
    SUPPORT_EXPIRED_RECHARGE((byte) 3);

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
