/*
 * Lock state of a welfare coupon as a Byte code, 0 for unlocked and 1 for locked, with fromCode
 * translating a code back to its constant.
 */
package com.taltevo.rest.welfare;

/**
 * <ul>
 * <li>UN_LOCK：未锁定</li>
 * <li>BE_LOCK：已锁定</li>
 * </ul>
 */
public enum WelfareCouponLockStatus {
    UN_LOCK((byte)0),
    BE_LOCK((byte)1);

    public Byte code;

    private WelfareCouponLockStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code and for a code that matches neither constant.
     */
    public static WelfareCouponLockStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (WelfareCouponLockStatus status : WelfareCouponLockStatus.values()) {
            if (status.getCode() == code) {
                return status;
            }
        }
        return null;
    }

}
