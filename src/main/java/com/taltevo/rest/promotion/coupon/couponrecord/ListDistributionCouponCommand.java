/*
 * Holds the filters and paging inputs for listing distributed coupons as public boxed fields, so
 * any of them can be left null. The filter fields match fields of the distribution record:
 * obtainPlatform, couponType, couponStatus, consumptionStatus, couponNumber and couponName. The
 * pageSize and pageAnchor fields carry the paging inputs. Unlike the DTOs, this class is not
 * Serializable.
 */
package com.taltevo.rest.promotion.coupon.couponrecord;

public class ListDistributionCouponCommand {
    //入参：电子券编号、电子券名称、平台方式、电子券类型、电子券状态
    //所有者、时间、使用状态
    public Integer namespaceId;

    /**
     * Uses the same codes as ObtainPlatform, so ObtainPlatform.fromCode turns a received value
     * into a constant, or into null when the code is unknown.
     */
    public Byte obtainPlatform;

    public Long couponId;

    public Byte couponType;

    public String couponNumber;

    public String couponName;

    public Long merchantId;

    public String userName;

    public Byte couponStatus;

    /**
     * Uses the same byte codes as ConsumptionStatus; for example
     * ConsumptionStatus.fromCode((byte)2) gives UNUSED.
     */
    public Byte consumptionStatus;

    /**
     * beginTime and endTime are plain Long values; this class fixes neither their unit nor their
     * order, so any pair is stored as given.
     */
    public Long beginTime;

    public Long endTime;

    /**
     * Integer with no default or bound check here, so null, zero or negative values pass through
     * unchanged.
     */
    public Integer pageSize;

    /**
     * Boxed Long with no default; it stays null unless the caller sets it.
     */
    public Long pageAnchor;

    public Long getBeginTime() {
        return beginTime;
    }

    public Byte getConsumptionStatus() {
        return consumptionStatus;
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

    public Byte getCouponStatus() {
        return couponStatus;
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

    public Byte getObtainPlatform() {
        return obtainPlatform;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getUserName() {
        return userName;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public void setConsumptionStatus(Byte consumptionStatus) {
        this.consumptionStatus = consumptionStatus;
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

    public void setCouponStatus(Byte couponStatus) {
        this.couponStatus = couponStatus;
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

    public void setObtainPlatform(Byte obtainPlatform) {
        this.obtainPlatform = obtainPlatform;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
