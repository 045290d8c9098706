/*
 * Gives payment bill states as byte codes with display names: UNPAID is 0 and PAID is 1, unlike
 * AssetBillStatus where UNPAID is 1.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetPaymentBillStatus {
    UNPAID((byte) 0, "待缴"), PAID((byte) 1, "已缴");

    private byte code;
    private String name;

    private AssetPaymentBillStatus(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    public byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Compares primitive bytes, so 0 returns UNPAID and 1 returns PAID; every other byte, such as
     * 2, falls through to null.
     */
    public static AssetPaymentBillStatus fromStatus(byte status) {
        for (AssetPaymentBillStatus s : AssetPaymentBillStatus.values()) {
            if (s.getCode() == status) {
                return s;
            }
        }

        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
