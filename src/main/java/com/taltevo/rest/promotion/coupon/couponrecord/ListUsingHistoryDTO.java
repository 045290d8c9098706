/*
 * Holds the filters and paging inputs for a coupon usage history query, as a serializable set of
 * boxed public fields that may each be null. It carries namespace, coupon and owner filters, a
 * time range, and the pageSize and pageAnchor pair. Its getters and setters are plain and do no
 * validation.
 */
package com.taltevo.rest.promotion.coupon.couponrecord;

import java.io.Serializable;

public class ListUsingHistoryDTO implements Serializable {
    /**
     * Fixed so serialized copies stay compatible; changing it makes Java serialization reject
     * older streams.
     */
    public static final long serialVersionUID = -332140213548327622L;

    /**
     * An Integer, unlike the Long ids, and null when the caller sets nothing.
     */
    public Integer namespaceId;

    //电子劵类别
    public Byte couponType;

    //电子卷编号
    public Long couponId;

    //服务提供方
    public Long ownerId;

    //电子劵编号
    public String couponNumber;

    //电子劵名称
    public String couponName;

    //商家用户
    public Long merchantId;

    /**
     * Filter text held next to the numeric ownerId; the two are set independently.
     */
    public String serviceSupplyName;

    public String userName;

    /**
     * beginTime and endTime are raw Long values with no unit or order check in this class, so an
     * endTime before beginTime is accepted.
     */
    public Long beginTime;

    public Long endTime;

    /**
     * No default or bounds, so null, zero and negative values are stored as given.
     */
    public Integer pageSize;

    /**
     * Boxed Long that stays null unless set.
     */
    public Long pageAnchor;

    public Long getBeginTime() {
        return beginTime;
    }

    public Long getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public Byte getCouponType() {
        return couponType;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getServiceSupplyName() {
        return serviceSupplyName;
    }

    public String getUserName() {
        return userName;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponNumber(String couponNumber) {
        this.couponNumber = couponNumber;
    }

    public void setCouponType(Byte couponType) {
        this.couponType = couponType;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setServiceSupplyName(String serviceSupplyName) {
        this.serviceSupplyName = serviceSupplyName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
