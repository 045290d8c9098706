package com.taltevo.rest.parking;

/**
 * Parking content type.
 */
public enum ParkingContentType {
    IMAGE((byte) 0);

    private Byte code;

    ParkingContentType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ParkingContentType fromCode(Byte code) {
        for (ParkingContentType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
