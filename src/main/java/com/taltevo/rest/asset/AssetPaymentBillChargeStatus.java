/*
 * Bill charge state, owed or normal, coded as a primitive byte with a Chinese label, plus a lookup
 * by code and JSON string output.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>OWED : 欠费账单</li>
 * <li>NORMAL : 正常账单</li>
 * </ul>
 */
public enum AssetPaymentBillChargeStatus {
    OWED((byte)0, "欠费"), NORMAL((byte)1, "正常");

    /**
     * This name field is distinct from Enum.name(), which still returns the constant name, such as
     * OWED.
     */
    public byte code;
    public String name;

    AssetPaymentBillChargeStatus(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Takes a primitive byte, so null cannot arrive. 0 gives OWED, 1 gives NORMAL, and any other
     * value returns null.
     */
    public static AssetPaymentBillChargeStatus fromStatus(byte status) {
        for (AssetPaymentBillChargeStatus apbcs : AssetPaymentBillChargeStatus.values()) {
            if (apbcs.getCode() == status) {
                return apbcs;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
