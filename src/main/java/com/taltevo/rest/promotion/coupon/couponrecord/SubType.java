/*
 * Maps the one-byte face value type codes 0 to 3 to short unit labels and finds a constant by its
 * code.
 */
package com.taltevo.rest.promotion.coupon.couponrecord;

public enum SubType {
    //商家电子劵总览 面值类型：0:预留;1:小时卡;2:金额卡;3:次卡
    EMPTY((byte)0, "预留"),
    HOURCARD((byte)1, "小时"),
    AMOUNTCARD((byte)2, "元"),
    NUMBERCARD((byte)3, "次");

    public Byte code;
    public String message;

    SubType(Byte code, String message) {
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
     * Scans values() in order and returns null for a null code or one outside 0 to 3. So
     * fromCode((byte)2).getMessage() gives 元, but an unknown code needs a null check first.
     */
    public static SubType  fromCode(Byte code) {
        if(code == null) {
            return null;
        }

        for(SubType val : SubType.values()) {
            if(val.getCode().byteValue() == code.byteValue()) {
                return val;
            }
        }

        return null;
    }
}
