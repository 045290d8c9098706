/*
 * Holds one coupon's full record as a flat, serializable bean: identifiers, names, type and status
 * codes, money amounts, validity dates, counters and audit fields. Every field is a public wrapper
 * or reference type, so each starts out null and stays null until a setter or a direct assignment
 * fills it. The getters and setters only read and write the matching field, with no checks or
 * conversions, so any validation must happen in the code that builds or consumes the object.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * <pre>
 * Description: 优惠券实体
 * </pre>
 */
public class CouponEntityDTO implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization from rejecting instances written before an
     * edit that left the fields compatible.
     */
    public static final long serialVersionUID = -7438795783987256601L;

    public Long id;

    public Integer namespaceId;

    public Long merchantId;

    public String couponName;

    public String introduction;

    public Byte couponType;

    public Byte subType;

    /**
     * Holds a status code as a Byte. CouponStatusEnum.fromCode maps 1, 2 and 3 to its constants
     * and returns null for null or any other value, so a stored 4 resolves to null.
     */
    public Byte couponStatus;

    /**
     * The three amounts use BigDecimal, whose equals also compares scale: 5.0 and 5.00 are unequal
     * by equals, but compareTo returns 0, so compare them with compareTo.
     */
    public BigDecimal denomination;

    public BigDecimal consumptionLimit;

    public BigDecimal discount;

    /**
     * The Timestamp fields hold mutable objects by reference; a setter keeps the caller's
     * instance, so changing that instance afterward also changes this record.
     */
    public Timestamp expiryDate;

    public String transferGoods;

    /**
     * The flag fields are Byte codes rather than booleans, so each can also be null or hold more
     * than two values.
     */
    public Byte activityFlag;

    public Byte transferFlag;

    /**
     * Separate from couponStatus; the two are set independently, and nothing in this class keeps
     * them consistent.
     */
    public Byte status;

    public Timestamp createTime;

    public Long creatorUid;

    public Timestamp updateTime;

    public Long operatorUid;

    public Timestamp validStartDate;

    /**
     * A plain String; nothing here parses or checks it, so any structure it holds is up to the
     * code that writes and reads it.
     */
    public String validDateJson;

    /**
     * The two counters are Integer, so null (never set) is distinct from zero; unboxing a null one
     * into an int throws NullPointerException.
     */
    public Integer consumptionAmount;

    public Integer distributionAmount;

    public Byte suitableMemberLevel;

    public Byte validDateType;

    public Byte getActivityFlag() {
        return activityFlag;
    }

    public Integer getConsumptionAmount() {
        return consumptionAmount;
    }

    public BigDecimal getConsumptionLimit() {
        return consumptionLimit;
    }

    public String getCouponName() {
        return couponName;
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

    public BigDecimal getDenomination() {
        return denomination;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public Integer getDistributionAmount() {
        return distributionAmount;
    }

    public Timestamp getExpiryDate() {
        return expiryDate;
    }

    public Long getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOperatorUid() {
        return operatorUid;
    }

    public Byte getStatus() {
        return status;
    }

    public Byte getSubType() {
        return subType;
    }

    public Byte getSuitableMemberLevel() {
        return suitableMemberLevel;
    }

    public Byte getTransferFlag() {
        return transferFlag;
    }

    public String getTransferGoods() {
        return transferGoods;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public String getValidDateJson() {
        return validDateJson;
    }

    public Byte getValidDateType() {
        return validDateType;
    }

    public Timestamp getValidStartDate() {
        return validStartDate;
    }

    public void setActivityFlag(Byte activityFlag) {
        this.activityFlag = activityFlag;
    }

    public void setConsumptionAmount(Integer consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public void setConsumptionLimit(BigDecimal consumptionLimit) {
        this.consumptionLimit = consumptionLimit;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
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

    public void setDenomination(BigDecimal denomination) {
        this.denomination = denomination;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public void setDistributionAmount(Integer distributionAmount) {
        this.distributionAmount = distributionAmount;
    }

    public void setExpiryDate(Timestamp expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setSubType(Byte subType) {
        this.subType = subType;
    }

    public void setSuitableMemberLevel(Byte suitableMemberLevel) {
        this.suitableMemberLevel = suitableMemberLevel;
    }

    public void setTransferFlag(Byte transferFlag) {
        this.transferFlag = transferFlag;
    }

    public void setTransferGoods(String transferGoods) {
        this.transferGoods = transferGoods;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public void setValidDateJson(String validDateJson) {
        this.validDateJson = validDateJson;
    }

    public void setValidDateType(Byte validDateType) {
        this.validDateType = validDateType;
    }

    public void setValidStartDate(Timestamp validStartDate) {
        this.validStartDate = validStartDate;
    }
}
