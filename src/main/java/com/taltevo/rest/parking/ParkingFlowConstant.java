package com.taltevo.rest.parking;

/**
 * Parking flow constant.
 */
public enum ParkingFlowConstant {
    PARKING_RECHARGE_MODULE((byte) 0);

    private Byte code;

    ParkingFlowConstant(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ParkingFlowConstant fromCode(Byte code) {
        for (ParkingFlowConstant v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
