/*
 * Wraps one coupon code string in a serializable response; the code is stored and returned as
 * given and stays null until set.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

import java.io.Serializable;

public class CouponQrcodeResponse implements Serializable{
    public static final long serialVersionUID = 4078188150024540646L;
    public String couponCode;

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
}
