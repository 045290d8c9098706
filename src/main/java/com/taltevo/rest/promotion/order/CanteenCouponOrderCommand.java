package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

/**
 * Request of the canteen coupon order call.
 */
public class CanteenCouponOrderCommand {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
