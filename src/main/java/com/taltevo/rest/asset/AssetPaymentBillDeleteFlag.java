/*
 * Marks a payment bill as deleted (code 0) or valid (code 1), with a lookup from a Byte code and
 * JSON text from StringHelper.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetPaymentBillDeleteFlag {
    DELETE((byte)0),
    VALID((byte)1);

    private Byte code;

    private AssetPaymentBillDeleteFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Loops over both constants and returns the one whose code matches, else null; a null argument
     * never matches, so it also yields null.
     */
    public static AssetPaymentBillDeleteFlag fromCode(Byte code) {
        for (AssetPaymentBillDeleteFlag a : AssetPaymentBillDeleteFlag.values()) {
            if (a.getCode() == code) {
                return a;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
