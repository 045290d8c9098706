/*
 * Describes a coupon applied to a rental: the coupon name, the coupon type name and the
 * consumption amount, all as strings. toString gives the JSON form.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>couponName: 优惠券名字 </li>
 *     <li>couponTypeName: 优惠券类型名字</li>
 *     <li>consumptionAmount: 消费金额</li>
 * </ul>
 */
public class RentalCouponDTO {
    public String couponName;
    public String couponTypeName;
    /**
     * Kept as a String rather than a number, so its format is whatever the producer writes and
     * callers must parse it themselves.
     */
    public String consumptionAmount;

    public RentalCouponDTO() {

    }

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
