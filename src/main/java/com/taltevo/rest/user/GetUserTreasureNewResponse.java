/*
 * Holds a user's treasure summary: a VIP level label, a points value with its link, an order value
 * and a coupon value, each a plain field with accessors.
 */
package com.taltevo.rest.user;

/**
 * Result of the get user treasure new request.
 */
public class GetUserTreasureNewResponse {
    public String vipLevelText;
    /**
     * Points and coupon are boxed Long values, so an unset field reads as null rather than zero
     * and unboxing it would throw.
     */
    public Long point;
    public String pointUrl;
    public Integer order;
    public Long coupon;

    public String getVipLevelText() {
        return vipLevelText;
    }

    public void setVipLevelText(String vipLevelText) {
        this.vipLevelText = vipLevelText;
    }

    public Long getPoint() {
        return point;
    }

    public void setPoint(Long point) {
        this.point = point;
    }

    public String getPointUrl() {
        return pointUrl;
    }

    public void setPointUrl(String pointUrl) {
        this.pointUrl = pointUrl;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Long getCoupon() {
        return coupon;
    }

    public void setCoupon(Long coupon) {
        this.coupon = coupon;
    }
}
