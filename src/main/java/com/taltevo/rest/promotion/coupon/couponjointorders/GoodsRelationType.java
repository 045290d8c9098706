/*
 * Maps the two goods relation kinds, coupon and activity, to the integer codes 1 and 2.
 */
package com.taltevo.rest.promotion.coupon.couponjointorders;

public enum GoodsRelationType {
    COUPON(1),
    ACTIVITY(2)
    ;
    public int code;

    GoodsRelationType(int code) {
        this.code = code;
    }
    public int getCode() {
        return code;
    }

    /**
     * A null code gives null; otherwise the Integer is unboxed for the == test, and an unknown
     * code such as 3 also gives null.
     */
    public static GoodsRelationType fromCode(Integer code){
        if(code == null) return null;
        for(GoodsRelationType relationType : GoodsRelationType.values()){
            if(code == relationType.getCode()){
                return relationType;
            }
        }
        return null;
    }

}
