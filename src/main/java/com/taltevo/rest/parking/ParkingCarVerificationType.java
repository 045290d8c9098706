/*
 * Assigns Byte codes 0, 1 and 2 to three verification types, and fromCode walks values() in order,
 * returning the first constant whose code equals the argument, or null.
 */
package com.taltevo.rest.parking;

/**
 * Parking car verification type.
 */
public enum ParkingCarVerificationType {
    UN_AUTHORIZED((byte) 0),
    AUTHORIZED((byte) 1),
    IGNORE_REPEAT_UN_AUTHORIZED((byte) 2);

    private Byte code;

    ParkingCarVerificationType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ParkingCarVerificationType fromCode(Byte code) {
        for (ParkingCarVerificationType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
