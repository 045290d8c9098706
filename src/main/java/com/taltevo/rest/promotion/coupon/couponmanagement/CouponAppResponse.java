/*
 * Carries one coupon's data to an app client as a serializable holder. Every field is public and
 * also reachable through a getter and setter that read or assign it directly, with no checks,
 * defaults or conversion. Amounts use BigDecimal, times use java.sql.Timestamp and coded flags use
 * boxed Byte, so any field is null until it is set. The two goods lists are stored and returned by
 * reference. Instances of this class make up the resultList of CouponManagementAPPListResponse.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

public class CouponAppResponse implements Serializable {
    /**
     * Part of the serialized form: if this value changes, streams written with the old value fail
     * to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = -5651278840728259143L;
    /**
     * 主键id
     */
    public Long id;

    /**
     * 优惠券Id
     */
    public Long couponId;

    /**
     * 命名空间Id
     */
    public Integer namespaceId;

    /**
     * 所属类型
     */
    public String ownerType;

    /**
     * 所属Id
     */
    public Long ownerId;

    /**
     * 所属名称
     */
    public String ownerName;

    /**
     * 优惠券名称
     */
    public String couponName;

    /**
     * 优惠券编号
     */
    public String couponNumber;

    /**
     * 简介
     */
    public String introduction;

    /**
     * 使用限制（最低消费250元使用）
     */
    public BigDecimal consumptionLimit;

    /**
     * 优惠券面额或折扣(显示为：50.00元或者8.5折)
     */
    public BigDecimal denomination;

    /**
     * 优惠券折扣
     */
    public BigDecimal discount;

    /**
     * 优惠券有效时间类型
     * 0：无固定使用日期，使用当前日期+有效期限范围（包含当天在内）
     * 1：明确指定有效开始时间和有效结束时间
     * 2：明确指定所有可用有效日期，格式：20230703，20230804
     */
    public Byte validDateType;

    /**
     * 有效开始时间
     */
    public Timestamp validStartDate;

    /**
     *0为正式发行，1为自测
     */
    public Byte status;

    /**
     * 创建人uid
     */
    public Long creatorUid;

    /**
     * 创建时间
     */
    public Timestamp createTime;

    /**
     * 备注
     */
    public String remark;

    /**
     * Unboxing this Long without a null check throws NullPointerException when it was never set.
     */
    public Long merchantId;

    /**
     * 优惠券类型 0：通用 ； 1：关联商品
     */
    public Byte couponType;

    /**
     * Sits before the buyCost field it returns, which is harmless because member order in a Java
     * class does not affect access.
     */
    public BigDecimal getBuyCost() {
        return buyCost;
    }

    /**
     * 优惠券价格
     */
    public BigDecimal buyCost;

    /**
     * 优惠卷发放总量
     */
    public Integer distributionAmount;

    /**
     * 优惠券剩余量
     */
    public BigDecimal remainAmount;

    /**
     * 优惠券每人限用量
     */
    public BigDecimal perUsedAmount;

    /**
     * 是否支持赠送 0：不支持; 1：支持
     */
    public Byte transferFlag;

    /**
     * 赠送说明
     */
    public String transferGoods;

    /**
     * 优惠券活动标识
     * 0：省心卡优惠券，1：营销平台活动优惠券
     */
    public Byte activityFlag;

    /**
     * 优惠券获取平台 0：商城现金购买 ; 1:积分兑换
     */
    public Byte obtainPlatform;

    /**
     * 商品关联
     */
    public List<AppGoodsTypeRelationsResponse> goodsCouponRelationList;

    /**
     * Stands beside goodsCouponRelationList as an independent field, and nothing in this class
     * keeps the two lists consistent with each other or with couponType.
     */
    public List<AppGoodsResponse> goodsList;

    /**
     * 活动来源Id
     */
    public Long sourceId;

    /**
     * 活动来源类型, 0:营销平台, 1:员工公会，2：积分兑换
     */
    public String sourceType;

    /**
     * 优惠券有效开始时间
     */
    public Timestamp obtainDate;

    /**
     * 优惠券有效结束时间
     */
    public Timestamp expiryDate;

    /**
     * 适用商户等级
     */
    public Byte suitableMemberLevel;

    /**
     * 优惠券状态：0-未使用，1-使用中—已冻结，2-已使用，3-已过期
     */
    public Byte couponStatus;

    /**
     * 计划到期日
     */
    public Timestamp realExpiryDate;

    /**
     * 实收金额
     */
    public BigDecimal consumptionAmount;

    /**
     * 优惠券购买类型
     */
    public Byte buyType;

    /**
     * 优惠券子类型
     */
    public Byte subType;

    /**
     * 操作人uid
     */
    public Long operatorUid;

    /**
     * 更新时间
     */
    public Timestamp updateTime;

    /**
     * 有效日期-json
     */
    public String validDateJson;

    /**
     * BigDecimal.equals compares scale as well as value, so 50.00 and 50 are not equal although
     * compareTo returns 0. Use compareTo when checking this amount, consumptionLimit or buyCost
     * against a number.
     */
    public BigDecimal getDenomination() {
        return denomination;
    }

    /**
     * Returns the boxed Byte as stored. A null here throws NullPointerException when unboxed in a
     * switch or a comparison with a byte literal, so test for null before checking the 0 or 1
     * codes.
     */
    public Byte getCouponType() {
        return couponType;
    }

    /**
     * Returns the stored Timestamp object itself. Timestamp is mutable, so calling setTime on the
     * result changes this response too, and the same holds for every Timestamp getter here.
     */
    public Timestamp getObtainDate() {
        return obtainDate;
    }

    /**
     * The total is an Integer while remainAmount and perUsedAmount are BigDecimal, so arithmetic
     * between them needs a conversion. For example, BigDecimal.valueOf(100).subtract(remainAmount)
     * with remainAmount 40 gives 60.
     */
    public Integer getDistributionAmount() {
        return distributionAmount;
    }

    public Long getSourceId() {
        return sourceId;
    }

    /**
     * couponStatus and status are separate fields with separate codes: couponStatus uses 0 to 3 as
     * listed on its field, and status uses 0 or 1. A check on one says nothing about the other.
     */
    public Byte getCouponStatus() {
        return couponStatus;
    }

    public BigDecimal getConsumptionAmount() {
        return consumptionAmount;
    }

    /**
     * Kept apart from expiryDate, and no code here ties the two, so either one can be set or null
     * on its own.
     */
    public Timestamp getRealExpiryDate() {
        return realExpiryDate;
    }

    public Byte getSuitableMemberLevel() {
        return suitableMemberLevel;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public Byte getSubType() {
        return subType;
    }

    public Byte getTransferFlag() {
        return transferFlag;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    /**
     * Returned as raw text. Nothing in this class parses it into dates or checks it against
     * validDateType.
     */
    public String getValidDateJson() {
        return validDateJson;
    }

    public Timestamp getValidStartDate() {
        return validStartDate;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    /**
     * Held as a String although its field comment lists numeric codes, so compare it with equals
     * against text such as "0", not against a number.
     */
    public String getSourceType() {
        return sourceType;
    }

    public BigDecimal getRemainAmount() {
        return remainAmount;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Byte getActivityFlag() {
        return activityFlag;
    }

    public Long getId() {
        return id;
    }

    public Long getCouponId() {
        return couponId;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public BigDecimal getConsumptionLimit() {
        return consumptionLimit;
    }

    public Byte getBuyType() {
        return buyType;
    }

    public String getCouponName() {
        return couponName;
    }

    public Timestamp getExpiryDate() {
        return expiryDate;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public Long getOperatorUid() {
        return operatorUid;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getValidDateType() {
        return validDateType;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public BigDecimal getPerUsedAmount() {
        return perUsedAmount;
    }

    public Byte getStatus() {
        return status;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getTransferGoods() {
        return transferGoods;
    }

    public Byte getObtainPlatform() {
        return obtainPlatform;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the stored list reference, not a copy, so adding to or removing from the result
     * changes this response's contents.
     */
    public List<AppGoodsResponse> getGoodsList() {
        return goodsList;
    }

    public List<AppGoodsTypeRelationsResponse> getGoodsCouponRelationList() {
        return goodsCouponRelationList;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setConsumptionLimit(BigDecimal consumptionLimit) {
        this.consumptionLimit = consumptionLimit;
    }

    public void setDenomination(BigDecimal denomination) {
        this.denomination = denomination;
    }

    /**
     * Keeps the caller's list instance, so later changes the caller makes to that list show
     * through this response. Passing null clears the field.
     */
    public void setGoodsCouponRelationList(List<AppGoodsTypeRelationsResponse> goodsCouponRelationList) {
        this.goodsCouponRelationList = goodsCouponRelationList;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setObtainPlatform(Byte obtainPlatform) {
        this.obtainPlatform = obtainPlatform;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public void setSuitableMemberLevel(Byte suitableMemberLevel) {
        this.suitableMemberLevel = suitableMemberLevel;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setCouponStatus(Byte couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setConsumptionAmount(BigDecimal consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public void setExpiryDate(Timestamp expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSubType(Byte subType) {
        this.subType = subType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    /**
     * Stores any byte, so values outside the three codes listed on the field are accepted as they
     * are.
     */
    public void setValidDateType(Byte validDateType) {
        this.validDateType = validDateType;
    }

    public void setTransferGoods(String transferGoods) {
        this.transferGoods = transferGoods;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Assigns without rounding or changing the scale, so the scale passed in, such as 9.9 versus
     * 9.90, is what toString later shows.
     */
    public void setBuyCost(BigDecimal buyCost) {
        this.buyCost = buyCost;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setCouponType(Byte couponType) {
        this.couponType = couponType;
    }

    public void setValidStartDate(Timestamp validStartDate) {
        this.validStartDate = validStartDate;
    }

    public void setPerUsedAmount(BigDecimal perUsedAmount) {
        this.perUsedAmount = perUsedAmount;
    }

    public void setBuyType(Byte buyType) {
        this.buyType = buyType;
    }

    public void setObtainDate(Timestamp obtainDate) {
        this.obtainDate = obtainDate;
    }

    public void setRealExpiryDate(Timestamp realExpiryDate) {
        this.realExpiryDate = realExpiryDate;
    }

    public void setCouponNumber(String couponNumber) {
        this.couponNumber = couponNumber;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTransferFlag(Byte transferFlag) {
        this.transferFlag = transferFlag;
    }

    public void setDistributionAmount(Integer distributionAmount) {
        this.distributionAmount = distributionAmount;
    }

    public void setActivityFlag(Byte activityFlag) {
        this.activityFlag = activityFlag;
    }

    /**
     * Makes no check that the text matches validDateType. The two setters are independent and may
     * be called in any order.
     */
    public void setValidDateJson(String validDateJson) {
        this.validDateJson = validDateJson;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setRemainAmount(BigDecimal remainAmount) {
        this.remainAmount = remainAmount;
    }

    public void setGoodsList(List<AppGoodsResponse> goodsList) {
        this.goodsList = goodsList;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
