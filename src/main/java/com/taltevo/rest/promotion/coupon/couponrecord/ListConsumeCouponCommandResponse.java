/*
 * Wraps one page of consumption records together with an anchor for fetching the next page.
 */
package com.taltevo.rest.promotion.coupon.couponrecord;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListConsumeCouponCommandResponse {
    /**
     * Names the element class at runtime, since the list's generic type argument is erased.
     */
    @ItemType(ConsumeCouponDTO.class)
    public List<ConsumeCouponDTO> couponList;

    public Long nextPageAnchor;

    public List<ConsumeCouponDTO> getCouponList() {
        return couponList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setCouponList(List<ConsumeCouponDTO> couponList) {
        this.couponList = couponList;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

}
