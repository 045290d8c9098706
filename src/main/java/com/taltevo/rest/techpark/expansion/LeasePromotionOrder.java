/*
 * Maps the byte codes 1 and 2 to PARK_INTRODUCE and LEASE_PROMOTION, and fromType turns a stored
 * code back into its constant.
 */
package com.taltevo.rest.techpark.expansion;

public enum LeasePromotionOrder {
    PARK_INTRODUCE((byte)1),
    LEASE_PROMOTION((byte)2);

    public byte code;

    private LeasePromotionOrder(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Scans values() in order; a null code, or any code other than 1 or 2, yields null. For
     * example, fromType((byte)2) returns LEASE_PROMOTION.
     */
    public static LeasePromotionOrder fromType(Byte code) {
        if (code != null) {
            for (LeasePromotionOrder r : LeasePromotionOrder.values()) {
                if (r.code == code.byteValue()) {
                    return r;
                }
            }
        }
        return null;
    }
}
