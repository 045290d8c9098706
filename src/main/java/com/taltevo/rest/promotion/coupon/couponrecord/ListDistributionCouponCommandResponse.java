/*
 * Wraps one page of distribution records, under the field name couponDList, together with an
 * anchor for the next page.
 */
package com.taltevo.rest.promotion.coupon.couponrecord;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListDistributionCouponCommandResponse {
    /**
     * Records DistributionCouponDTO as the element class at runtime, where the list's type
     * argument is erased.
     */
    @ItemType(DistributionCouponDTO.class)
    public List<DistributionCouponDTO> couponDList;

    public Long nextPageAnchor;

    public List<DistributionCouponDTO> getCouponDList() {
        return couponDList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setCouponDList(List<DistributionCouponDTO> couponDList) {
        this.couponDList = couponDList;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
