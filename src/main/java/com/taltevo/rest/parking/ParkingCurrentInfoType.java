/*
 * Assigns Byte codes 0, 1 and 2 to NONE, CAR_NUM and FREE_PLACE; fromCode scans values() and
 * returns the constant whose code equals the argument, or null if none does.
 */
package com.taltevo.rest.parking;

/**
 * Parking current info type.
 */
public enum ParkingCurrentInfoType {
    NONE((byte) 0),
    CAR_NUM((byte) 1),
    FREE_PLACE((byte) 2);

    private Byte code;

    ParkingCurrentInfoType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ParkingCurrentInfoType fromCode(Byte code) {
        for (ParkingCurrentInfoType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
