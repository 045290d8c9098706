/*
 * Holds one record of a coupon being obtained: which coupon, its status and remaining amount, how
 * and by whom it was obtained, and audit times. Fields are public, with matching getters and
 * setters that read and write them directly, with no checks or defaults. toString renders the
 * object through StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.coupon.couponjointorders;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class CouponObtainsDTO {
    /**
     * A static constant that belongs to the class rather than to each instance;
     * getSerialversionuid returns it, and its value cannot change at runtime.
     */
    public static final long serialVersionUID =949973285L;
    public Long id;
    public Long couponId;
    public Byte couponStatus;
    /**
     * Kept as BigDecimal, the same as remainAmount in CouponJointOrdersDTO, so copying it between
     * the two needs no conversion.
     */
    public BigDecimal remainAmount;
    public Byte obtainPlatform;
    public Byte buyType;
    public BigDecimal buyCost;
    public String ownerType;
    public Long ownerId;
    public String ownerName;
    public Long sourceId;
    public String sourceType;
    public Long merchantId;
    public String remark;
    public Long namespaceId;
    /**
     * This field is a BigDecimal here, while CouponJointOrdersDTO keeps consumptionAmount as an
     * Integer. Copying between the two needs an explicit conversion such as intValue(), which
     * drops any fraction, so 2.5 becomes 2.
     */
    public BigDecimal consumptionAmount;
    public Byte couponType;
    public Byte status;
    public String couponName;
    /**
     * This field is a Long here but a String in CouponJointOrdersDTO. Moving a value across needs
     * Long.parseLong or String.valueOf, and parseLong throws NumberFormatException on non-numeric
     * text.
     */
    public Long couponNumber;
    public Long creatorUid;
    public Long operatorUid;
    public Timestamp createTime;
    public Timestamp updateTime;

    /**
     * Getters return the public field unchanged; an unset field reads as null.
     */
    public BigDecimal getBuyCost() {
        return buyCost;
    }

    public Byte getBuyType() {
        return buyType;
    }

    public BigDecimal getConsumptionAmount() {
        return consumptionAmount;
    }

    public Long getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public Long getCouponNumber() {
        return couponNumber;
    }

    public Byte getCouponStatus() {
        return couponStatus;
    }

    public Byte getCouponType() {
        return couponType;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public Long getId() {
        return id;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Long getNamespaceId() {
        return namespaceId;
    }

    public Byte getObtainPlatform() {
        return obtainPlatform;
    }

    public Long getOperatorUid() {
        return operatorUid;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public BigDecimal getRemainAmount() {
        return remainAmount;
    }

    public String getRemark() {
        return remark;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public Byte getStatus() {
        return status;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    /**
     * Setters assign the argument as given, with no null or range check.
     */
    public void setBuyCost(BigDecimal buyCost) {
        this.buyCost = buyCost;
    }

    public void setBuyType(Byte buyType) {
        this.buyType = buyType;
    }

    public void setConsumptionAmount(BigDecimal consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponNumber(Long couponNumber) {
        this.couponNumber = couponNumber;
    }

    public void setCouponStatus(Byte couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setCouponType(Byte couponType) {
        this.couponType = couponType;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setNamespaceId(Long namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setObtainPlatform(Byte obtainPlatform) {
        this.obtainPlatform = obtainPlatform;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setRemainAmount(BigDecimal remainAmount) {
        this.remainAmount = remainAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Produces JSON text through StringHelper.toJsonString(this) rather than a field-by-field
     * format written here.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Static accessor for serialVersionUID; call it on the class, as in
     * CouponObtainsDTO.getSerialversionuid(), with no instance needed.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
