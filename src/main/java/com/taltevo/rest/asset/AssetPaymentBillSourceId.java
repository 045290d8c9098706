/*
 * Tags how a payment bill came about, created (1) or imported (2), using Long codes, with a lookup
 * and JSON text via StringHelper.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetPaymentBillSourceId {
    CREATE(1L),
    IMPORT(2L);

    private Long code;

    private AssetPaymentBillSourceId(Long code) {
        this.code = code;
    }

    public Long getCode() {
        return code;
    }

    /**
     * Walks both constants and returns the first whose code matches the argument, or null when
     * neither does, including when the argument is null.
     */
    public static AssetPaymentBillSourceId fromCode(Long code) {
        for (AssetPaymentBillSourceId a : AssetPaymentBillSourceId.values()) {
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
