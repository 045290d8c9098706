/*
 * Flat carrier for a user's treasure summary: four link fields, display values for points, VIP
 * level text, task, order and coupon. Every field is public and also reachable through a getter
 * and setter that store or return it with no checks.
 */
package com.taltevo.rest.user;

/**
 * Result of the get user treasure for rui an request.
 */
public class GetUserTreasureForRuiAnResponse {
    /**
     * The four link fields are plain strings; nothing here checks their format, so any value, null
     * included, passes through unchanged.
     */
    public String pointUrl;
    public String vipUrl;
    public String orderUrl;
    public String couponUrl;
    /**
     * Points and coupon are text here, unlike the Long fields of GetUserTreasureNewResponse, so
     * callers must not assume they parse as numbers.
     */
    public String point;
    public String vipLevelText;
    public String task;
    /**
     * Order is the only numeric field; as a boxed Integer it reads as null, not zero, when never
     * set.
     */
    public Integer order;
    public String coupon;

    public String getPointUrl() {
        return pointUrl;
    }

    public void setPointUrl(String pointUrl) {
        this.pointUrl = pointUrl;
    }

    public String getVipUrl() {
        return vipUrl;
    }

    public void setVipUrl(String vipUrl) {
        this.vipUrl = vipUrl;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getVipLevelText() {
        return vipLevelText;
    }

    public void setVipLevelText(String vipLevelText) {
        this.vipLevelText = vipLevelText;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }
}
