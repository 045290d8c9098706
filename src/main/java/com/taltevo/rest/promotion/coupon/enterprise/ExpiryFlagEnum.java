/*
 * Maps the integer codes 1 and 2 to two expiry states, each with a display message, and resolves a
 * code back to its constant.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

public enum ExpiryFlagEnum {
    VALID(1,"有效"),EXPIRY(2,"过期");

    public Integer code;

    public String message;

    ExpiryFlagEnum(Integer code,String message){
        this.code = code;
        this.message = message;
    }

    /**
     * Scans values() in order. getCode() is unboxed for the == test, so codes compare by number.
     * For example, fromCode(2) returns EXPIRY, while fromCode(0) or fromCode(null) returns null.
     */
    public static ExpiryFlagEnum fromCode(Integer i){
        if (i == null){
            return null;
        }
        for (ExpiryFlagEnum efe : ExpiryFlagEnum.values()){
            if (efe.getCode() == i.intValue()){
                return efe;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
