/*
 * Holds a coupon's settings and audit data as a serializable transfer object, with public fields
 * and a plain getter and setter for each. It is filled either in one step by the 26-argument
 * constructor, or piece by piece through fields and setters after the no-argument constructor;
 * neither path validates or copies anything. Compared with CouponManagementResponse, it adds
 * suitableMall and lacks the owner, goods list, source, purchase and expiry-state fields among
 * others, and its namespaceId is Long rather than Integer.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 *  优惠券概括
 */
public class CouponPutonDTO implements Serializable{

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or retyping any member changes it, and copies serialized earlier then fail to
     * deserialize.
     */
    public Long id;
    /**
     * namespaceId is Long here but Integer in CouponManagementResponse and
     * FindServiceGoodsCommand, so moving the value between them needs longValue or intValue and a
     * null check before unboxing.
     */
    public Long namespaceId;
    public Long merchantId;
    public String couponName;
    public Byte couponType;
    /**
     * discount, consumptionLimit and denomination are BigDecimal and may be null. Compare them
     * with compareTo, since equals treats 5.0 and 5.00 as different.
     */
    public BigDecimal discount;
    public Byte subType;
    public Byte suitableMemberLevel;
    public BigDecimal consumptionLimit;
    public Timestamp validStartDate;
    public Timestamp expiryDate;
    /**
     * validDateType and validDateJson are separate fields; this class neither parses the JSON text
     * nor checks it against the type.
     */
    public Byte validDateType;
    public String validDateJson;
    public Byte transferFlag;
    public Byte activityFlag;
    public BigDecimal denomination;
    public Integer consumptionAmount;
    public Integer distributionAmount;
    /**
     * couponStatus and status are independent Byte fields, and the constructor takes them at
     * different positions: couponStatus 19th and status 22nd.
     */
    public Byte couponStatus;

    /**
     * transferGoods is not a constructor parameter, so the all-argument constructor leaves it
     * null; set it afterwards with setTransferGoods or through the field.
     */
    public String transferGoods;

    public String getTransferGoods() {
        return transferGoods;
    }

    public void setTransferGoods(String transferGoods) {
        this.transferGoods = transferGoods;
    }

    public String suitableMall;
    public String introduction;
    public Byte status;
    /**
     * The audit fields creatorUid, createTime, operatorUid and updateTime are never filled
     * automatically; they hold only what the constructor or a setter is given.
     */
    public Long creatorUid;
    public Timestamp createTime;
    public Long operatorUid;
    public Timestamp updateTime;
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

    /**
     * Returns the stored Timestamp itself. Since Timestamp is mutable, changing the result changes
     * this object, and the same holds for the other Timestamp getters.
     */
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

    public Long getNamespaceId() {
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

    public String getSuitableMall() {
        return suitableMall;
    }

    public Byte getSuitableMemberLevel() {
        return suitableMemberLevel;
    }

    public Byte getTransferFlag() {
        return transferFlag;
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

    public void setNamespaceId(Long namespaceId) {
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

    public void setSuitableMall(String suitableMall) {
        this.suitableMall = suitableMall;
    }

    public void setSuitableMemberLevel(Byte suitableMemberLevel) {
        this.suitableMemberLevel = suitableMemberLevel;
    }

    public void setTransferFlag(Byte transferFlag) {
        this.transferFlag = transferFlag;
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

    /**
     * Arguments are positional, and several neighbours share a type, such as the Timestamps
     * validStartDate and expiryDate or the Bytes transferFlag and activityFlag. Swapping two of
     * them still compiles and silently stores each value in the other's field.
     */
    public CouponPutonDTO(Long id, Long namespaceId, Long merchantId, String couponName, Byte couponType, BigDecimal discount, Byte subType, Byte suitableMemberLevel, BigDecimal consumptionLimit, Timestamp validStartDate, Timestamp expiryDate, Byte validDateType, String validDateJson, Byte transferFlag, Byte activityFlag, BigDecimal denomination, Integer consumptionAmount, Integer distributionAmount, Byte couponStatus, String suitableMall, String introduction, Byte status, Long creatorUid, Timestamp createTime, Long operatorUid, Timestamp updateTime) {
        // Each argument is assigned straight to its field with no null check or copy, so a null
        // argument leaves that field null and Timestamp arguments are shared with the caller.
        this.id = id;
        this.namespaceId = namespaceId;
        this.merchantId = merchantId;
        this.couponName = couponName;
        this.couponType = couponType;
        this.discount = discount;
        this.subType = subType;
        this.suitableMemberLevel = suitableMemberLevel;
        this.consumptionLimit = consumptionLimit;
        this.validStartDate = validStartDate;
        this.expiryDate = expiryDate;
        this.validDateType = validDateType;
        this.validDateJson = validDateJson;
        this.transferFlag = transferFlag;
        this.activityFlag = activityFlag;
        this.denomination = denomination;
        this.consumptionAmount = consumptionAmount;
        this.distributionAmount = distributionAmount;
        this.couponStatus = couponStatus;
        this.suitableMall = suitableMall;
        this.introduction = introduction;
        this.status = status;
        this.creatorUid = creatorUid;
        this.createTime = createTime;
        this.operatorUid = operatorUid;
        this.updateTime = updateTime;
    }

    /**
     * Declaring the all-argument constructor removes Java's implicit default one, so this explicit
     * no-argument constructor is what keeps new CouponPutonDTO() compiling; it leaves every field
     * null.
     */
    public CouponPutonDTO() {
    }


}
