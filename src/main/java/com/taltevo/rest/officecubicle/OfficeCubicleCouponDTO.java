/*
 * Describes one office cubicle coupon by its name, its type name and its consumption amount, and
 * prints as JSON.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.util.StringHelper;

public class OfficeCubicleCouponDTO {

    public String couponName;

    public String couponTypeName;

    /**
     * The amount is held as a String rather than a number, so any arithmetic or comparison needs
     * parsing first.
     */
    public String consumptionAmount;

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
