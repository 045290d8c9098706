/*
 * Maps each coupon status to a byte code and a display label, and turns a stored code back into
 * its constant with fromCode.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

/**
 * <pre>
 * Description: 优惠券状态
 * </pre>
 */
public enum CouponStatusEnum {

    VALID((byte) 1, "有效"),
    EXPIRY((byte) 2, "过期"),
    USEUP((byte) 3, "已用完");

    public Byte code;
    public String message;

    private CouponStatusEnum(Byte code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Scans values() and compares byteValue(), so a code is matched by numeric value:
     * fromCode((byte) 2) returns EXPIRY, while null or any code outside 1 to 3 returns null.
     */
    public static CouponStatusEnum fromCode(Byte code) {
        if (code == null) {
            return null;
        }

        for (CouponStatusEnum couponStatusEnum : CouponStatusEnum.values()) {
            if (couponStatusEnum.getCode().byteValue() == code.byteValue()) {
                return couponStatusEnum;
            }
        }

        return null;
    }

    public Byte getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The setters change the single shared constant, so a new code here alters what every later
     * fromCode call matches.
     */
    public void setCode(Byte code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
