/*
 * Adds an enterprise amount, an expiry flag and a would-expire flag on top of the fields of
 * CouponAppResponse.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import com.taltevo.rest.promotion.coupon.couponmanagement.CouponAppResponse;

import java.io.Serializable;

public class ObtainDetailsExtendResponse extends CouponAppResponse implements Serializable{

    public static final long serialVersionUID = 5239765055121179863L;
    
    /**
     * These are primitives that default to 0, 0 and false, so an unset value cannot be told apart
     * from a real zero or false.
     */
    public int enterpriseAmount;
    
    /**
     * ExpiryFlagEnum.fromCode resolves this value after boxing: 1 and 2 map to its constants, and
     * the default 0 yields null.
     */
    public int expiryFlag;

    public boolean wouldExpired;

    public int getEnterpriseAmount() {
        return enterpriseAmount;
    }

    public int getExpiryFlag() {
        return expiryFlag;
    }

    public boolean isWouldExpired() {
        return wouldExpired;
    }

    public void setEnterpriseAmount(int enterpriseAmount) {
        this.enterpriseAmount = enterpriseAmount;
    }

    public void setExpiryFlag(int expiryFlag) {
        this.expiryFlag = expiryFlag;
    }

    public void setWouldExpired(boolean wouldExpired) {
        this.wouldExpired = wouldExpired;
    }
}
