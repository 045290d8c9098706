/*
 * Encodes whether online payment is supported as Byte 0 or 1.
 */
package com.taltevo.rest.parking;

/**
 * Parking support online paid status.
 */
public enum ParkingSupportOnlinePaidStatus {
    NOTSUPPORT((byte) 0),
    SUPPORT((byte) 1);

    private Byte code;

    ParkingSupportOnlinePaidStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * (byte) 1 gives SUPPORT and (byte) 0 gives NOTSUPPORT; any other value or null gives null
     * rather than a default, so callers need a null check.
     */
    public static ParkingSupportOnlinePaidStatus fromCode(Byte code) {
        for (ParkingSupportOnlinePaidStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
