/*
 * Carries coupon details for printing. It holds the amount spent, the coupon name and the coupon
 * type name, all as strings that can be set through setters or directly on the public fields.
 * toString renders the whole object as JSON through StringHelper, which gives logs a readable
 * form.
 */
package com.taltevo.rest.print;

import com.taltevo.util.StringHelper;

public class CouponDTO {
    // 消费金额
    public String consumptionAmount;
    // 优惠券名
    public String couponName;
    //优惠券类型名
    public String couponTypeName;

    public String getConsumptionAmount() {
        return consumptionAmount;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setConsumptionAmount(String consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
