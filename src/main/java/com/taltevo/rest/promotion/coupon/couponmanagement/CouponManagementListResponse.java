/*
 * Returns one page of CouponManagementResponse entries together with a Long nextPageAnchor, using
 * public fields with getters and setters that keep the list by reference.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 优惠券模板返回体
 */
public class CouponManagementListResponse implements Serializable {
    public static final long serialVersionUID = 3477805795352831559L;

    /**
     * The annotation names the same class as the list's type parameter, so change both together if
     * the element type changes.
     */
    @ItemType(CouponManagementResponse.class)
    public List<CouponManagementResponse> couponManagementResponseList;

    public Long nextPageAnchor;

    public List<CouponManagementResponse> getCouponManagementResponseList() {
        return couponManagementResponseList;
    }

    public void setCouponManagementResponseList(List<CouponManagementResponse> couponManagementResponseList) {
        this.couponManagementResponseList = couponManagementResponseList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
