package com.taltevo.rest.parking;

/**
 * Parking owner type.
 */
public enum ParkingOwnerType {
    COMMUNITY((byte) 0);

    private Byte code;

    ParkingOwnerType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ParkingOwnerType fromCode(Byte code) {
        for (ParkingOwnerType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
