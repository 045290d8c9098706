/*
 * Maps the one-byte consumption status codes 0 to 4 to fixed Chinese labels, and looks up a
 * constant by its code.
 */
package com.taltevo.rest.promotion.coupon.couponrecord;

public enum  ConsumptionStatus {
    //消费状态: 0:预留;1:已使用;2:未使用;3:已过期;4：已转送；
    
    EMPTY((byte)0, "预留"),
    USED((byte)1, "已使用"),
    UNUSED((byte)2, "未使用"),
    EXPIRED((byte)3, "已过期"),
    TRANSFERRED((byte)4, "已转送");

    public Byte code;
    public String message;

    ConsumptionStatus(Byte code, String message) {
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
     * Returns null both for a null code and for a code with no constant, so callers must check;
     * for example fromCode((byte)3) yields EXPIRED and fromCode((byte)9) yields null.
     */
    public static ConsumptionStatus  fromCode(Byte code) {
        if(code == null) {
            return null;
        }

        for(ConsumptionStatus val : ConsumptionStatus.values()) {
            if(val.getCode().byteValue() == code.byteValue()) {
                return val;
            }
        }

        return null;
    }
}
