/*
 * Enumerates coupon kinds as byte codes 0 to 4 with display messages, and provides code lookups
 * plus a pairing check built around SHOPPINGTOKENS.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

/**
 * 优惠券类型
 */
public enum CouponType {

    EMPTY((byte)0,"预留"),MONEYTOKENS((byte)1,"代金券"),ALLOWANCE((byte)2,"折扣券"),GIFTTOKENS((byte)3,"礼品券"),SHOPPINGTOKENS((byte)4,"购物卡");

    CouponType(Byte code,String message){
        this.code = code;
        this.message = message;
    }

    public  Byte code;
    public  String message;

    public static CouponType fromCode(Byte code){
        if(null == code){
            return null;
        }
        for (CouponType treeStatus : CouponType.values()){
            // Compares by numeric byte value, so an equal code from any Byte instance matches; an
            // unmatched code such as 7 yields null.
            if(treeStatus.getCode() == code.byteValue()){
                return  treeStatus;
            }
        }
        return null;
    }

    public static String getNameByCode(Byte code){
        if(null == code){
            return null;
        }
        String message = null;
        for (CouponType treeStatus : CouponType.values()){
            if(treeStatus.getCode() == code.byteValue()){
                message = treeStatus.getMessage();
                break;
            }
        }
        return message;
    }

    /**
     *
     * @param c1 被共享类型
     * @param c2 共享类型
     * @return  true 可以 false不可以
     */
    public static boolean isShearable(Byte c1,Byte c2){
        // True exactly when one code is 4 (SHOPPINGTOKENS) and the other is not: (4, 1) and (1, 4)
        // give true, while (4, 4) and (1, 2) give false. A null argument throws
        // NullPointerException on unboxing.
        if (c1.byteValue() == CouponType.SHOPPINGTOKENS.getCode().byteValue() && c2.byteValue() != CouponType.SHOPPINGTOKENS.getCode().byteValue()){
            return true;
        }
        if (c2.byteValue() == CouponType.SHOPPINGTOKENS.getCode().byteValue() && c1.byteValue() != CouponType.SHOPPINGTOKENS.getCode().byteValue()){
            return true;
        }
        return false;
    }

    public Byte getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Setters change the shared enum constant for the whole JVM, so assigning a new code also
     * changes what fromCode and getNameByCode match.
     */
    public void setCode(Byte code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
