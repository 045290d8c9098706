/*
 * Carries one coupon's full record as a serializable response: ids, owner and merchant scope, type
 * and status codes, validity dates, monetary amounts, related goods, issue counts, and source,
 * purchase and audit data. Every instance field is public and also has a plain getter and setter,
 * so reads and writes through either path reach the same storage with no checks, defaults or
 * conversions. The only behaviour beyond storage is toString, which hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

/**
 * 优惠券响应
 */
public class CouponManagementResponse implements Serializable {
    /**
     * Pins the serialized form's version. Changing this number makes instances serialized before
     * the change fail to deserialize with InvalidClassException; leaving it fixed lets compatible
     * field additions still load.
     */
    public static final long serialVersionUID = -3739327494409379585L;

    /**
     * id and couponId are two independent Long fields; nothing in this class sets one from the
     * other or checks that they agree.
     */
    public Long id;

    public Long couponId;

   // 商户id

    public Long merchantId;

  //  所有者id

    public Long ownerId;

   //  所有者类型

    public String ownerType;

    /**
     * ownerName is stored apart from ownerId and ownerType, so it is neither looked up nor kept in
     * step when either of those changes.
     */
    public String ownerName;

   // 所属域空间id

    public Integer namespaceId;

   // 优惠券类型

    public Byte couponType;

    // 优惠券小类型
     public Byte subType;

     public String couponName;

    /**
     * Every field uses a wrapper type such as Byte or Integer, so an unset value stays null rather
     * than 0. Unboxing it, for example comparing getSuitableMemberLevel() with a byte literal,
     * throws NullPointerException when the value is absent.
     */
    public Byte suitableMemberLevel;
   // 优惠券编号

    public String couponNumber;

    /**
     * status and couponStatus are two separate Byte fields with their own accessors; setting one
     * leaves the other unchanged.
     */
    public Byte status;

   // 有效起始日期

    public Timestamp validStartDate;
   // 有效结束日期

    public Timestamp expiryDate;
   // 有效日期类型

    public Byte validDateType;
   // 有效日期

    public String validDateJson;
   // 转送标志

    public Byte transferFlag;
   // 是否参与活动

    public Byte activityFlag;
   // 面额
    public BigDecimal denomination;

    /**
     * consumptionLimit, discount and denomination are BigDecimal, so equals also compares scale:
     * new BigDecimal("10.0") and new BigDecimal("10.00") are not equal, while compareTo returns 0
     * for them.
     */
    public BigDecimal consumptionLimit;

    public BigDecimal discount;

    /**
     * The annotation names GoodsTypeRelations as the element class, which the generic List type
     * loses at runtime through erasure; change it together with the list's type.
     */
    @ItemType(GoodsTypeRelations.class)
    public List<GoodsTypeRelations>  goodsTypeRelationsList;

   // 转送物品

    public String transferGoods;

    /**
     * consumptionAmount and distributionAmount are plain Integers; this class neither computes
     * either one nor relates one to the other.
     */
    public Integer consumptionAmount;
    // 投放数量

    public Integer distributionAmount;
   // 优惠券状态

    public Byte couponStatus;
    // 优惠券描述

    public String introduction;

    public String remark;

    /* 获得渠道*/
    public Byte obtainPlatform;

    /**
     * The field isValid is reached through isValid() and setValid(Boolean); there is no getIsValid
     * or setIsValid. Because it is a Boolean it can be null, and a condition such as if
     * (r.isValid()) then throws NullPointerException.
     */
    public Boolean isValid;

    /* 过期状态 */
    public Integer expiredFlag;

    /* 真实的过期时间 */
    public Timestamp realExpiryDate;

    /**
     * The audit fields creatorUid, createTime, operatorUid and updateTime are never stamped here;
     * they hold whatever a caller assigns.
     */
    public Long creatorUid;
    // 创建时间
    public Timestamp createTime;
    // 操作人uid
    public Long operatorUid;
    // 更新时间
    public Timestamp updateTime;


    /**
     * sourceId and sourceType are set independently, so one may be present while the other is
     * null.
     */
    public Long sourceId;

    public String sourceType;

    public Byte buyType;

    public BigDecimal buyCost;

    public BigDecimal remainAmount;

    @Override
    public String toString() {
        // Concatenating this object into a string calls this method, so each such use pays for a
        // JSON conversion of the whole object, goods list included.
        return StringHelper.toJsonString(this);
    }

    public Byte getActivityFlag() {
        return activityFlag;
    }

    public BigDecimal getBuyCost() {
        return buyCost;
    }

    public Byte getBuyType() {
        return buyType;
    }

    public Integer getConsumptionAmount() {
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

    public Integer getExpiredFlag() {
        return expiredFlag;
    }

    /**
     * Returns the stored Timestamp itself, not a copy. Timestamp is mutable, so a caller's setTime
     * on the result also changes this object, and the other Timestamp getters behave the same way.
     */
    public Timestamp getExpiryDate() {
        return expiryDate;
    }

    /**
     * Returns the stored list itself, which is null until set; adding to or removing from it
     * changes this object's contents.
     */
    public List<GoodsTypeRelations> getGoodsTypeRelationsList() {
        return goodsTypeRelationsList;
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

    public Timestamp getRealExpiryDate() {
        return realExpiryDate;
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

    public Boolean isValid() {
        return isValid;
    }

    public void setActivityFlag(Byte activityFlag) {
        this.activityFlag = activityFlag;
    }

    public void setBuyCost(BigDecimal buyCost) {
        this.buyCost = buyCost;
    }

    public void setBuyType(Byte buyType) {
        this.buyType = buyType;
    }

    public void setConsumptionAmount(Integer consumptionAmount) {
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

    public void setExpiredFlag(Integer expiredFlag) {
        this.expiredFlag = expiredFlag;
    }

    public void setExpiryDate(Timestamp expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * Keeps the caller's list reference instead of copying it, so later changes the caller makes
     * show up here.
     */
    public void setGoodsTypeRelationsList(List<GoodsTypeRelations> goodsTypeRelationsList) {
        this.goodsTypeRelationsList = goodsTypeRelationsList;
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

    public void setRealExpiryDate(Timestamp realExpiryDate) {
        this.realExpiryDate = realExpiryDate;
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

    /**
     * The parameter is named valid, so the bare assignment targets the field isValid without
     * needing this.
     */
    public void setValid(Boolean valid) {
        isValid = valid;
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
