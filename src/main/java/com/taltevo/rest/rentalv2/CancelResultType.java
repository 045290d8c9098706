/*
 * Outcome codes of a cancel request, 0 to 3, matching the byte in CancelRentalBillResponse.result.
 */
package com.taltevo.rest.rentalv2;

public enum CancelResultType {
    SUCCESS((byte) 0), USING((byte) 1), CHARGE_CANCELLED((byte) 2), CANCELLED((byte) 3);

    public byte code;

    CancelResultType(byte code) {
        this.code = code;
    }

    /**
     * Takes a primitive byte, and any code outside 0 to 3 returns null.
     */
    public static CancelResultType fromCode(byte code) {
        for (CancelResultType v : CancelResultType.values()) {
            if (v.getCode() == code)
                return v;
        }
        return null;
    }

    public byte getCode() {
        return this.code;
    }
}
