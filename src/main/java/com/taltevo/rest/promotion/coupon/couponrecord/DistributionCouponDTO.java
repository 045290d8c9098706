/*
 * Carries one distributed coupon for listing, as a serializable set of public fields with plain
 * getters and setters. Three coded bytes, obtainPlatform, couponType and consumptionStatus, each
 * have a separate name field, and no setter here fills one from the other. The obtainPlatform and
 * consumptionStatus bytes can be turned into constants through ObtainPlatform.fromCode and
 * ConsumptionStatus.fromCode. Unlike the consumption record, consumptionAmount here is a
 * BigDecimal rather than text.
 */
package com.taltevo.rest.promotion.coupon.couponrecord;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

//分发样式
public class DistributionCouponDTO implements Serializable {
    /**
     * Fixed so serialized copies stay compatible; changing it makes Java serialization reject
     * older streams.
     */
    public static final long serialVersionUID = 2999333789627547617L;

    public Long id;
    //样式Id
    public Long couponId;

    //电子券样式编号
    public String couponNumber;

    //电子券名称
    public String couponName;

    //发放平台:1:活动领取;2:积分商城;3:定向发放;
    public Byte obtainPlatform;

    /**
     * Label for obtainPlatform, which ObtainPlatform.fromCode(obtainPlatform).getMessage() can
     * supply; for code 2 that gives 积分商城. Because fromCode returns null for an unknown code, a
     * null check is needed before calling getMessage.
     */
    public String obtainPlatformName;

    //面值属性
    //类别
    public Byte couponType;

    /**
     * Label for couponType, set on its own; setCouponType leaves it unchanged.
     */
    public String couponTypeName;

    //具体属性
    public Byte subType;

    /**
     * Face value as an exact BigDecimal; its unit text is held separately in denominationUnit.
     */
    public BigDecimal denomination;

    //面值单位
    public String denominationUnit;

    //可抵值格式
    public BigDecimal consumptionAmount;

    //可转送商品
    public String transferGoods;

    //所属商家
    public String companyName;

    //所属用户
    public Long ownerId;
    /**
     * Set separately from ownerId; nothing here ties the two together.
     */
    public String ownerName;

    //手机号
    public String phoneNumber;

    //电子劵状态 (0:预留，1：待领取，2：已领取)
    public Byte couponStatus;

    //使用状态 (0:预留，1：已使用，2：未使用)
    public Byte consumptionStatus;

    /**
     * Label for consumptionStatus, which ConsumptionStatus.fromCode can supply; code 1 gives 已使用,
     * while a code outside 0 to 4 gives null.
     */
    public String consumptionStatusName;

    //来源 -1:0:预留；1：活动；2：积分商城
    public Byte sourceId;
    //操作人
    public String operatorName;

    //操作时间
    public Timestamp createTime;

    //备注
    public String remark;

    public String getCompanyName() {
        return companyName;
    }

    /**
     * May be null, since the field has no default; compare values with compareTo rather than
     * equals, because BigDecimal equals also compares scale.
     */
    public BigDecimal getConsumptionAmount() {
        return consumptionAmount;
    }

    public Byte getConsumptionStatus() {
        return consumptionStatus;
    }

    public String getConsumptionStatusName() {
        return consumptionStatusName;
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

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public BigDecimal getDenomination() {
        return denomination;
    }

    public String getDenominationUnit() {
        return denominationUnit;
    }

    public Long getId() {
        return id;
    }

    public Byte getObtainPlatform() {
        return obtainPlatform;
    }

    public String getObtainPlatformName() {
        return obtainPlatformName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRemark() {
        return remark;
    }

    public Byte getSourceId() {
        return sourceId;
    }

    public Byte getSubType() {
        return subType;
    }

    public String getTransferGoods() {
        return transferGoods;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setConsumptionAmount(BigDecimal consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    /**
     * Stores only the byte; consumptionStatusName keeps its old value until
     * setConsumptionStatusName is called.
     */
    public void setConsumptionStatus(Byte consumptionStatus) {
        this.consumptionStatus = consumptionStatus;
    }

    public void setConsumptionStatusName(String consumptionStatusName) {
        this.consumptionStatusName = consumptionStatusName;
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

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    /**
     * Keeps the caller's Timestamp object, not a copy, so later changes to it show through
     * getCreateTime.
     */
    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setDenomination(BigDecimal denomination) {
        this.denomination = denomination;
    }

    public void setDenominationUnit(String denominationUnit) {
        this.denominationUnit = denominationUnit;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Stores only the byte; obtainPlatformName is not updated here.
     */
    public void setObtainPlatform(Byte obtainPlatform) {
        this.obtainPlatform = obtainPlatform;
    }

    public void setObtainPlatformName(String obtainPlatformName) {
        this.obtainPlatformName = obtainPlatformName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSourceId(Byte sourceId) {
        this.sourceId = sourceId;
    }

    public void setSubType(Byte subType) {
        this.subType = subType;
    }

    public void setTransferGoods(String transferGoods) {
        this.transferGoods = transferGoods;
    }
}
