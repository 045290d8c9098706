/*
 * Carries coupon query and edit criteria as a serializable holder whose public fields are also
 * exposed through getters and setters that assign and return values unchanged. Its fields cover
 * coupon terms, goods details, five paired merchant tags and paging input through pageSize and
 * pageAnchor. No field has a default other than null, and nothing here validates codes, ranges or
 * combinations, so that is left to the code that reads the command. The date fields mix Long and
 * Timestamp types, while CouponAppResponse uses Timestamp for all of its date fields.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class CouponFilterCommand implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 3530439202339392686L;
    /**
     * Null when unset, like every boxed field in this class, so unboxing it without a null check
     * throws NullPointerException.
     */
    public Long id;

    /**
     * An Integer, unlike id and merchantId, which are Long, so it cannot hold values above
     * 2147483647.
     */
    public Integer namespaceId;

    /**
     * 优惠券名称
     */
    public String couponName;

    /**
     * 优惠券编号
     */
    public String couponNumber;

    /**
     * 供应商名称
     */
    public String serviceSupplyName;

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
     * 优惠券面额或折扣-增加小数位显示用
     * ps:设置语法@Column(name="extra_denomination")对实体类多增加一个对应数据库的字段
     */
    public String extraDenomination;

    /**
     * 优惠券有效时间类型
     * 0：无固定使用日期，使用优惠券后，指定天内有效
     * 1：明确指定有效时间，指定有效期范围内可用
     * 2：明确指定可用日期，格式：20230703，20230804
     */
    public Byte validDateType;

    /**
     * Free text with no format enforced here, and nothing in this class ties it to validDateType.
     */
    public String validDateJson;

    /**
     * 优惠券有效期
     */
    public Long expiryDate;

    /**
     * 适用会员；0：新会员；1：普通会员；2：高级会员
     */
    public Byte suitableMemberLevel;

    /**
     * 优惠券开始日期
     */
    public Long validStartDate;

    /**
     * 优惠券简介
     */
    public String introduction;

    /**
     * 商品信息
     */
    public String goodsInstruction;

    /**
     * 商户标签
     */
    public String tag1Name;

    /**
     * 商户标签
     */
    public String tag1;

    /**
     * 商户标签
     */
    public String tag2Name;

    /**
     * 商户标签
     */
    public String tag2;

    /**
     * 商户标签
     */
    public String tag3Name;

    /**
     * 商户标签
     */
    public String tag3;

    /**
     * 商户标签
     */
    public String tag4Name;

    /**
     * 商户标签
     */
    public String tag4;

    /**
     * 商户标签
     */
    public String tag5Name;

    /**
     * 商户标签
     */
    public String tag5;

    /**
     * 商品名称
     */
    public String goodsName;

    /**
     * 商品标签
     */
    public String goodsTag;

    /**
     * 商品原价
     */
    public BigDecimal goodsPrice;

    /**
     * 商品实付金额
     */
    public BigDecimal goodsAmount;

    /**
     * 0为正式发行，1为自测
     */
    public Byte status;

    /**
     * 优惠券状态
     */
    public Byte couponStatus;

    /**
     * 创建人uid
     */
    public Long creatorUid;

    /**
     * 创建时间
     */
    public Timestamp createTime;

    /**
     * 运营人uid
     */
    public Long operatorUid;

    /**
     * 更新时间
     */
    public Timestamp updateTime;

    /**
     * 客户端
     */
    public String serviceType;

    public Long merchantId;

    /**
     * 优惠券类型 0：通用 ； 1：关联商品
     */
    public Byte couponType;

    /**
     * 优惠券子类型：0-代金卷；1-优惠券
     */
    public Byte subType;

    /**
     * 优惠卷发放总量
     */
    public Integer distributionAmount;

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
     * sql有默认值：0
     */
    public Byte activityFlag;

    /**
     * 实收金额
     */
    public Integer consumptionAmount;

    /**
     * 页面大小
     */
    public Integer pageSize;

    /**
     * 锚点
     */
    public Long pageAnchor;

    public Byte getCouponType() {
        return couponType;
    }

    public Integer getDistributionAmount() {
        return distributionAmount;
    }

    public Byte getTransferFlag() {
        return transferFlag;
    }

    public String getValidDateJson() {
        return validDateJson;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    /**
     * An Integer here, while CouponAppResponse stores consumptionAmount as a BigDecimal. An amount
     * such as 12.50 cannot be held in this field, and copying between the two needs an explicit
     * conversion such as BigDecimal.valueOf(consumptionAmount), which throws NullPointerException
     * when the field is null.
     */
    public Integer getConsumptionAmount() {
        return consumptionAmount;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    /**
     * The tags come in five pairs, tagN with tagNName. Each of the ten fields is set and read on
     * its own, so a name can be present without its value, or a value without its name.
     */
    public String getTag1() {
        return tag1;
    }

    public String getTag2() {
        return tag2;
    }

    public String getTag3() {
        return tag3;
    }

    public String getTag4() {
        return tag4;
    }

    public String getTag5() {
        return tag5;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getTransferGoods() {
        return transferGoods;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getCouponName() {
        return couponName;
    }

    /**
     * goodsPrice and goodsAmount are separate BigDecimal values, and nothing here derives either
     * one from the other, from denomination or from discount.
     */
    public BigDecimal getGoodsAmount() {
        return goodsAmount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Returns a Long, while CouponAppResponse keeps expiryDate as a Timestamp, so any conversion
     * between the two happens outside this class. validStartDate has the same Long versus
     * Timestamp split.
     */
    public Long getExpiryDate() {
        return expiryDate;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public Long getValidStartDate() {
        return validStartDate;
    }

    public String getServiceSupplyName() {
        return serviceSupplyName;
    }

    /**
     * As in CouponAppResponse, compare this with compareTo, because equals also checks scale: 8.5
     * and 8.50 differ under equals.
     */
    public BigDecimal getDenomination() {
        return denomination;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    /**
     * Null when no page size was given. No default or upper bound is applied here.
     */
    public Integer getPageSize() {
        return pageSize;
    }

    public String getIntroduction() {
        return introduction;
    }

    public BigDecimal getConsumptionLimit() {
        return consumptionLimit;
    }

    public Byte getSubType() {
        return subType;
    }

    public Byte getValidDateType() {
        return validDateType;
    }

    public Long getOperatorUid() {
        return operatorUid;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public Byte getStatus() {
        return status;
    }

    public Byte getActivityFlag() {
        return activityFlag;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public String getTag1Name() {
        return tag1Name;
    }

    /**
     * A Long, the same type as nextPageAnchor in both list responses. A null anchor is stored and
     * returned as given.
     */
    public Long getPageAnchor() {
        return pageAnchor;
    }

    /**
     * A String, so it keeps the exact text it was set to, such as "8.50", independent of the
     * denomination BigDecimal. Setting one never updates the other.
     */
    public String getExtraDenomination() {
        return extraDenomination;
    }

    public String getTag2Name() {
        return tag2Name;
    }

    public String getTag3Name() {
        return tag3Name;
    }

    public String getTag4Name() {
        return tag4Name;
    }

    public String getTag5Name() {
        return tag5Name;
    }

    /**
     * Returns the stored code unchecked, so a value outside the 0 to 2 range listed on the field
     * passes through unchanged.
     */
    public Byte getSuitableMemberLevel() {
        return suitableMemberLevel;
    }

    public String getGoodsInstruction() {
        return goodsInstruction;
    }

    public Byte getCouponStatus() {
        return couponStatus;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public void setDenomination(BigDecimal denomination) {
        this.denomination = denomination;
    }

    public void setValidStartDate(Long validStartDate) {
        this.validStartDate = validStartDate;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setTag1Name(String tag1Name) {
        this.tag1Name = tag1Name;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setTransferGoods(String transferGoods) {
        this.transferGoods = transferGoods;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setValidDateJson(String validDateJson) {
        this.validDateJson = validDateJson;
    }

    /**
     * No range check is made here, so zero or negative values pass through as they are.
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setValidDateType(Byte validDateType) {
        this.validDateType = validDateType;
    }

    public void setConsumptionAmount(Integer consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setDistributionAmount(Integer distributionAmount) {
        this.distributionAmount = distributionAmount;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setExtraDenomination(String extraDenomination) {
        this.extraDenomination = extraDenomination;
    }

    public void setActivityFlag(Byte activityFlag) {
        this.activityFlag = activityFlag;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    public void setTag5(String tag5) {
        this.tag5 = tag5;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setTag5Name(String tag5Name) {
        this.tag5Name = tag5Name;
    }

    public void setTag4(String tag4) {
        this.tag4 = tag4;
    }

    public void setTag4Name(String tag4Name) {
        this.tag4Name = tag4Name;
    }

    public void setServiceSupplyName(String serviceSupplyName) {
        this.serviceSupplyName = serviceSupplyName;
    }

    public void setConsumptionLimit(BigDecimal consumptionLimit) {
        this.consumptionLimit = consumptionLimit;
    }

    public void setGoodsAmount(BigDecimal goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public void setExpiryDate(Long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setTag3Name(String tag3Name) {
        this.tag3Name = tag3Name;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public void setTag3(String tag3) {
        this.tag3 = tag3;
    }

    public void setTransferFlag(Byte transferFlag) {
        this.transferFlag = transferFlag;
    }

    public void setSubType(Byte subType) {
        this.subType = subType;
    }

    public void setCouponType(Byte couponType) {
        this.couponType = couponType;
    }

    public void setSuitableMemberLevel(Byte suitableMemberLevel) {
        this.suitableMemberLevel = suitableMemberLevel;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public void setCouponStatus(Byte couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setTag2Name(String tag2Name) {
        this.tag2Name = tag2Name;
    }

    public void setGoodsInstruction(String goodsInstruction) {
        this.goodsInstruction = goodsInstruction;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    public void setCouponNumber(String couponNumber) {
        this.couponNumber = couponNumber;
    }

    /**
     * Static, so it is called on the class rather than an instance, and it returns the same
     * constant as the public serialVersionUID field.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
