/*
 * Maps the one-byte coupon issue channel codes 0 to 3 to Chinese labels and finds a constant by
 * its code.
 */
package com.taltevo.rest.promotion.coupon.couponrecord;

public enum ObtainPlatform {
    // 1:活动领取;2:积分商城领取;3:定向发放
    EMPTY((byte)0, "预留"),
    ACTIVITYRECEIVE((byte)1, "活动领取"),
    POINTMALL((byte)2, "积分商城"),
    DIRECTEDDISTRIBUTION((byte)3, "定向发放");

    public Byte code;
    public String message;

    ObtainPlatform(Byte code, String message) {
        this.code = code;
        this.message = message;
    }

    public Byte getCode() {
        return code;
    }

    public void setCode(Byte code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Scans values() and compares byte values, so a Byte equal in value matches even when it is a
     * different object. A null or unmatched code such as 5 returns null, while 3 returns
     * DIRECTEDDISTRIBUTION.
     */
    public static ObtainPlatform  fromCode(Byte code) {
        if(code == null) {
            return null;
        }

        for(ObtainPlatform val : ObtainPlatform.values()) {
            if(val.getCode().byteValue() == code.byteValue()) {
                return val;
            }
        }

        return null;
    }
}
