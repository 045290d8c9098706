/*
 * Carries one coupon consumption record as a serializable set of public fields with plain getters
 * and setters. Coded values such as couponType and subType sit beside display text such as
 * couponTypeName and denominationUnit. Nothing in this class links a code to its text, so whoever
 * fills the object must set both. Every field is a boxed type or a reference and starts null, and
 * nothing here validates, defaults or copies a value.
 */
package com.taltevo.rest.promotion.coupon.couponrecord;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

//消费流程详情
public class ConsumeCouponDTO implements Serializable {
    /**
     * Fixed so that serialized copies stay readable after edits to the class; changing it makes
     * Java serialization reject older streams with InvalidClassException.
     */
    public static final long serialVersionUID = 2661593492077606486L;

    /**
     * Boxed Long, so a record can leave it null rather than zero.
     */
    public Long id;

    //电子劵编号
    public String couponNumber;

    //样式编号
    public Long couponId;

    //电子劵名称
    public String couponName;

    //类别
    public Byte couponType;
    /**
     * Display text for couponType, written only by setCouponTypeName; setCouponType leaves it
     * unchanged.
     */
    public String couponTypeName;

    //类型Id
    public Byte subType;

    //面值
    public BigDecimal denomination;
    /**
     * Unit text shown next to denomination, which stays a BigDecimal with no unit mixed into it.
     */
    public String denominationUnit;

    //可抵值金额
    public String consumptionAmount;

    //转送物品
    public String transferGoods;

    //服务提供方
    public String serviceSupplyName;

    //使用方
    public String companyName;
    /**
     * Owner id and owner name are set separately, so one can be filled without the other.
     */
    public Long ownerId;
    public String ownerName;
    //使用时间
    public Timestamp createTime;

    public String getCompanyName() {
        return companyName;
    }

    public String getConsumptionAmount() {
        return consumptionAmount;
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

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getServiceSupplyName() {
        return serviceSupplyName;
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

    /**
     * Takes text rather than a number, so no arithmetic or rounding is done on it here.
     */
    public void setConsumptionAmount(String consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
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

    public void setCouponType(Byte couponType) {
        this.couponType = couponType;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    /**
     * Keeps the caller's Timestamp object itself, not a copy, so later changes to that object show
     * through getCreateTime.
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

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setServiceSupplyName(String serviceSupplyName) {
        this.serviceSupplyName = serviceSupplyName;
    }

    public void setSubType(Byte subType) {
        this.subType = subType;
    }

    public void setTransferGoods(String transferGoods) {
        this.transferGoods = transferGoods;
    }
}
