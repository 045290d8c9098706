package com.taltevo.rest.parking;

/**
 * Parking recharge order status.
 */
public enum ParkingRechargeOrderStatus {
    RECHARGED((byte) 0);

    private Byte code;

    ParkingRechargeOrderStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ParkingRechargeOrderStatus fromCode(Byte code) {
        for (ParkingRechargeOrderStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
