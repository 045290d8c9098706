/*
 * Lists bill status codes 0 to 2, each with a display name, finds a constant from a raw status
 * byte, and renders as JSON through StringHelper.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetBillStatus {
    INACTIVE((byte) 0, "已删除"), UNPAID((byte) 1, "待缴"), PAID((byte) 2, "已缴");

    /**
     * Primitive byte, so comparisons against it are by value.
     */
    private byte code;
    private String name;

    private AssetBillStatus(byte code, String name) {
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
     * Compares primitive bytes across all three constants, so 2 yields PAID and 0 yields INACTIVE;
     * any other value, such as 3, yields null.
     */
    public static AssetBillStatus fromStatus(byte status) {
        for(AssetBillStatus s : AssetBillStatus.values()) {
            if(s.getCode() == status) {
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
