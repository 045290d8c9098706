/*
 * Bill issue state held as a primitive byte code with a Chinese label: not issued, issued or
 * invalid.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>NOSWITCH : 未出</li>
 * <li>SWITCH : 已出</li>
 * <li>INVALID : 无效</li>
 * </ul>
 */
public enum AssetPaymentBillSwitch {
    NOSWITCH((byte)0, "未出"), SWITCH((byte)1, "已出"),  INVALID((byte)3, "无效");

    public byte code;
    public String name;

    AssetPaymentBillSwitch(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * The codes are 0, 1 and 3. Primitive bytes are compared, so null cannot reach this method,
     * and an unlisted value such as 2 returns null.
     */
    public static AssetPaymentBillSwitch fromStatus(byte status) {
        for (AssetPaymentBillSwitch apbs : AssetPaymentBillSwitch.values()) {
            if (apbs.getCode() == status) {
                return apbs;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns the label stored in the field, while Enum.name() still gives NOSWITCH, SWITCH or
     * INVALID.
     */
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
