package com.taltevo.rest.parking;

/**
 * Parking recharge type.
 */
public enum ParkingRechargeType {
    NONE((byte) 0);

    private Byte code;

    ParkingRechargeType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ParkingRechargeType fromCode(Byte code) {
        for (ParkingRechargeType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
