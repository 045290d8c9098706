/*
 * Maps the two recharge kinds to Byte codes and display text.
 */
package com.taltevo.rest.parking;

/**
 * Kind of a parking recharge, with the text shown for it.
 */
public enum ParkingRechargeType {
    MONTHLY((byte) 1, "月卡充值"),
    TEMPORARY((byte) 2, "临时车缴费");

    private Byte code;
    private String describe;

    ParkingRechargeType(Byte code, String describe) {
        this.code = code;
        this.describe = describe;
    }

    public Byte getCode() {
        return code;
    }

    public String getDescribe() {
        return describe;
    }

    /**
     * Returns the constant whose code equals the argument: (byte) 1 gives MONTHLY, (byte) 2 gives
     * TEMPORARY, and any other value or null gives null.
     */
    public static ParkingRechargeType fromCode(Byte code) {
        for (ParkingRechargeType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
