package com.taltevo.rest.promotion.coupon.couponjointorders;

import com.taltevo.util.StringHelper;

/**
 * Data of a get all coupons for user.
 */
public class GetAllCouponsForUserDTO {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
