package com.taltevo.rest.promotion.coupon.couponjointorders;

import com.taltevo.util.StringHelper;

/**
 * Data of a coupon goods relations.
 */
public class CouponGoodsRelationsDTO {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
