/*
 * Carries one coupon record: its owner, value, validity and audit fields, plus the goods-type
 * relations and goods lists attached to it. Every field is public and also has a plain getter and
 * setter, so values can be read or written either way and both paths touch the same storage.
 * Nothing here checks the coded Byte fields against the codes listed beside them, and nothing
 * fills defaults, so an unset field stays null. toString hands the whole object to
 * StringHelper.toJsonString to get its text form.
 */
package com.taltevo.rest.promotion.coupon.couponjointorders;

import com.taltevo.rest.promotion.coupon.couponmanagement.AppGoodsResponse;
import com.taltevo.rest.promotion.coupon.couponmanagement.AppGoodsTypeRelationsResponse;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

/**
 * Boxed types (Long, Byte, BigDecimal, Timestamp) let each field be absent, so callers must check
 * for null before unboxing; for example, comparing a null couponStatus with a byte using == throws
 * NullPointerException.
 */
public class CouponJointOrdersDTO {
    //优惠券id
    public Long id;
    //0销毁 1失效 2已过期
    public Byte couponStatus;
    //优惠券编号
    public String couponNumber;
    //获取平台 1:线上 2：线下
    public Byte obtainPlatform;
    //购买类型 1:购买 2:赠送
    public Byte buyType;
    //优惠券购买成本
    public BigDecimal buyCost;
    //优惠券归属者类型 user用户 store商户
    public String ownerType;
    /**
     * Owner identifier, read together with ownerType, which says whether it refers to a user or a
     * store.
     */
    public Long ownerId;
    //优惠券归属者名称
    public String ownerName;
    //目标id
    public Long sourceId;
    //目标类型
    public String sourceType;
    //领取优惠券企业 0：园区 -1：全部商户 其他：商家id
    public Long merchantId;
    //备注
    public String introduction;
    //满赠 1满多少赠多少 2满额赠 3立减 4畅购 5打折', 6混合
    public Byte subType;
    //优惠金额
    public BigDecimal denomination;
    //打折比例
    public BigDecimal discount;
    //抵扣金额
    public BigDecimal consumptionLimit;
    //有效期类型  1领取后n天开始生效 2领取当天开始生效
    public Byte validDateType;
    //有效期起始时间（根据validDateType判断使用）
    public Timestamp validStartDate;
    //有效期结束时间
    public Timestamp expiryDate;
    //使用类型 1所有商家可用 2指定商家可用 3指定商品
    public Byte couponType;
    //appid
    public Long namespaceId;
    //剩余金额
    public BigDecimal remainAmount;
    //定额优惠券每次消费金额
    public BigDecimal perUsedAmount;
    //剩余次数
    public Integer consumptionAmount;
    //领取日期
    public Timestamp obtainDate;
    //适合的会员等级
    public Byte suitableMemberLevel;
    //优惠券类型 0现金 1商品 2全部
    public Byte status;
    //是否可转赠0：可以，1：不可以，默认1
    public Byte transferFlag;
    //优惠券名称
    public String couponName;
    //转赠的商品内容
    public String transferGoods;
    //活动标记（是否为活动）
    public Byte activityFlag;
    //有效日期json
    public String validDateJson;
    //创建人ID
    public Long creatorUid;
    //操作人ID
    public Long operatorUid;
    //创建时间
    public Timestamp createTime;
    //修改时间
    public Timestamp updateTime;
    /**
     * Relations between this coupon and goods types; the field is null, not empty, until
     * setGoodsCouponRelationList or a direct assignment fills it.
     */
    public List<AppGoodsTypeRelationsResponse> goodsCouponRelationList;
    /**
     * Goods linked to this coupon as AppGoodsResponse items; like the relation list, it starts as
     * null rather than empty.
     */
    public List<AppGoodsResponse> goodsList;

    /**
     * Returns the held list itself rather than a copy, so adding to or removing from the result
     * changes this DTO.
     */
    public List<AppGoodsTypeRelationsResponse> getGoodsCouponRelationList() {
        return goodsCouponRelationList;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show up here; passing null clears it.
     */
    public void setGoodsCouponRelationList(List<AppGoodsTypeRelationsResponse> goodsCouponRelationList) {
        this.goodsCouponRelationList = goodsCouponRelationList;
    }

    public List<AppGoodsResponse> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<AppGoodsResponse> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * The getters below return their field unchanged, so a value assigned straight to the public
     * field is exactly what they report, and an unset field reads as null.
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

    public Integer getConsumptionAmount() {
        return consumptionAmount;
    }

    public BigDecimal getConsumptionLimit() {
        return consumptionLimit;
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

    /**
     * distributionAmount is declared near the end of the class. Java lets a method read a field
     * declared further down, so this order has no effect.
     */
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

    public Long getNamespaceId() {
        return namespaceId;
    }

    public Timestamp getObtainDate() {
        return obtainDate;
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

    public BigDecimal getPerUsedAmount() {
        return perUsedAmount;
    }

    public BigDecimal getRemainAmount() {
        return remainAmount;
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

    /**
     * The setters below assign the argument without any range or null check; for example,
     * setCouponStatus((byte) 9) is stored even though the field's comment lists only 0 to 2.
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

    public void setConsumptionAmount(Integer consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public void setConsumptionLimit(BigDecimal consumptionLimit) {
        this.consumptionLimit = consumptionLimit;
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

    /**
     * Pairs with getDistributionAmount; the field itself sits just above toString.
     */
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

    public void setObtainDate(Timestamp obtainDate) {
        this.obtainDate = obtainDate;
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

    public void setPerUsedAmount(BigDecimal perUsedAmount) {
        this.perUsedAmount = perUsedAmount;
    }

    /**
     * BigDecimal values are stored with the scale they arrive with and no rounding happens here,
     * so 10 and 10.00 stay distinct under equals, while compareTo treats them as equal.
     */
    public void setRemainAmount(BigDecimal remainAmount) {
        this.remainAmount = remainAmount;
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

    /**
     * Only stores the timestamp; choosing between validStartDate and obtainDate according to
     * validDateType is left to whoever reads these fields.
     */
    public void setValidStartDate(Timestamp validStartDate) {
        this.validStartDate = validStartDate;
    }

    //发放数量
    public Integer distributionAmount;
    /**
     * Delegates to StringHelper.toJsonString(this), so the string form, and any log line built
     * from it, follows that helper's JSON rules rather than a format written in this class.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
