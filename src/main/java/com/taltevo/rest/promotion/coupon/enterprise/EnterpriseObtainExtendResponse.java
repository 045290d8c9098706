/*
 * Holds a coupon's ownership, source and audit data alongside the coupon's own definition and
 * amounts, as one flat, serializable bean. Each field is public and also has a getter and setter
 * that only read or assign it, with no checks and no derived values. Most fields are boxed types,
 * so an unset value stays null. The exceptions are enterpriseAmount and wouldExpired, which are
 * primitives and default to 0 and false. Decimal amounts use BigDecimal, and instants use
 * java.sql.Timestamp.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import com.taltevo.rest.promotion.coupon.couponmanagement.GoodsTypeRelations;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

public class EnterpriseObtainExtendResponse implements Serializable{
    /**
     * Java serialization checks this value when reading, so changing it makes previously
     * serialized instances fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = -1323286654349459780L;
    
    public Long id;
    
    /**
     * OwnerTypeEnum.fromCode can resolve this text code: "1" and "2" map to its two constants, and
     * null or any other text yields null.
     */
    public String ownerType;

    public Long ownerId;

    public Long merchantId;

    public String couponNumber;

    /**
     * Timestamp is mutable, and the getter returns this same instance, so a caller that modifies
     * the returned object changes this bean too.
     */
    public Timestamp createTime;

    public Long creatorUid;

    public Long operatorUid;

    public String sourceType;

    public Long sourceId;

    public String ownerName;

    /**
     * This field is independent of couponStatus further down; each has its own setter, and nothing
     * here keeps the two in step.
     */
    public Byte status;
    
    public Long couponId;

    public Byte couponType;

    public String couponName;

    public Byte subType;

    public String transferGoods;

    public Byte buyType;

    /**
     * BigDecimal keeps amounts exact; compare with compareTo rather than equals, because equals
     * also compares scale, so 1.0 and 1.00 are not equal.
     */
    public BigDecimal buyCost;

    public String introduction;

    public String remark;

    public Timestamp expiryDate;

    /**
     * ValidDateEnum.fromCode accepts this Byte directly. 1, 2 and 3 resolve to HASVALUE, SAMEDAY
     * and NEXTDAY, and null or any other value yields null.
     */
    public Byte validDateType;

    /**
     * Held as raw text; nothing in this class parses or validates it.
     */
    public String validDateJson;

    public Timestamp validStartDate;

    /**
     * Like the other BigDecimal amounts, this may be null when unset, so arithmetic on it needs a
     * null check first.
     */
    public BigDecimal denomination;

    public BigDecimal discount;

    public BigDecimal consumptionLimit;

    public BigDecimal consumptionAmount;

    public Timestamp updateTime;

    public Integer namespaceId;

    public Byte suitableMemberLevel;

    public Byte transferFlag;

    public Byte activityFlag;
    
    public Byte couponStatus;
    
    public BigDecimal remainAmount;

    /**
     * Boxed Integer, so it can be null, unlike the primitive enterpriseAmount below.
     */
    public Integer distributionAmount;

    public Byte obtainPlatform;
    
    /**
     * Primitive int that reads 0 until assigned, so a real 0 cannot be told apart from a value
     * that was never set.
     */
    public int enterpriseAmount;
    
    /**
     * Primitive boolean that defaults to false. Its getter is named isWouldExpired, following the
     * bean convention for boolean properties, so bean-based mappers expose the property as
     * wouldExpired.
     */
    public boolean wouldExpired;
    
    /**
     * The getter returns this list itself and the setter stores the caller's list without copying,
     * so both sides share one mutable list. It is null until set.
     */
    public List<GoodsTypeRelations> relationsList;
    
    /**
     * The getters below are in alphabetical order and only return their field. Because the fields
     * are public, other code may read or write them without going through these methods.
     */
    public Byte getActivityFlag() {
        return activityFlag;
    }

    public BigDecimal getBuyCost() {
        return buyCost;
    }

    public Byte getBuyType() {
        return buyType;
    }

    public BigDecimal getConsumptionAmount() {
        return consumptionAmount;
    }

    public BigDecimal getConsumptionLimit() {
        return consumptionLimit;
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

    public int getEnterpriseAmount() {
        return enterpriseAmount;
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

    public List<GoodsTypeRelations> getRelationsList() {
        return relationsList;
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

    public boolean isWouldExpired() {
        return wouldExpired;
    }

    /**
     * The setters store exactly what they are given, so nulls and codes outside any enum's range
     * are accepted without complaint.
     */
    public void setActivityFlag(Byte activityFlag) {
        this.activityFlag = activityFlag;
    }

    public void setBuyCost(BigDecimal buyCost) {
        this.buyCost = buyCost;
    }

    public void setBuyType(Byte buyType) {
        this.buyType = buyType;
    }

    public void setConsumptionAmount(BigDecimal consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public void setConsumptionLimit(BigDecimal consumptionLimit) {
        this.consumptionLimit = consumptionLimit;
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

    public void setEnterpriseAmount(int enterpriseAmount) {
        this.enterpriseAmount = enterpriseAmount;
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

    public void setRelationsList(List<GoodsTypeRelations> relationsList) {
        this.relationsList = relationsList;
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

    public void setWouldExpired(boolean wouldExpired) {
        this.wouldExpired = wouldExpired;
    }
    
    
       
}
