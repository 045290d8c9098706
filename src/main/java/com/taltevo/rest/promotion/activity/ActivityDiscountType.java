/*
 * Maps the two discount kinds, MONEY and ALLOWANCE, to codes 1 and 2.
 */
package com.taltevo.rest.promotion.activity;

public enum ActivityDiscountType {
    MONEY(1), ALLOWANCE(2);
    public int code;
    private ActivityDiscountType(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans values() linearly. Null, 0, or any code other than 1 and 2 returns null.
     */
    public static ActivityDiscountType fromCode(Integer code){
        if(code==null){
            return null;
        }
        for (ActivityDiscountType activityDiscountType:values()) {
            if (activityDiscountType.getCode()==code){
                return activityDiscountType;
            }
        }
        return null;
    }
}
