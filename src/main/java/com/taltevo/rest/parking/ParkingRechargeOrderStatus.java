/*
 * Maps each order status to a Byte code and a display text.
 */
package com.taltevo.rest.parking;

/**
 * Status of a parking recharge order, with the text shown for it.
 */
public enum ParkingRechargeOrderStatus {
    PAID((byte) 1, "已付款"),
    RECHARGED((byte) 2, "充值成功"),
    FAILED((byte) 3, "充值失败"),
    REFUNDING((byte) 4, "退款中"),
    REFUNDED((byte) 5, "已退款");

    private Byte code;
    private String description;

    ParkingRechargeOrderStatus(Byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns the fixed text given to the constant; no localisation happens here.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Linear scan using Byte.equals: fromCode((byte) 3) returns FAILED, while 0, 6 or null returns
     * null because no constant matches.
     */
    public static ParkingRechargeOrderStatus fromCode(Byte code) {
        for (ParkingRechargeOrderStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
