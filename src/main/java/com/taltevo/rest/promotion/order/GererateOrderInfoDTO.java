/*
 * Flat record of one order's details. It combines payment order identity, phone and name, timing,
 * amounts, discount and coupon text, merchant data and display names for coded values. Every
 * accessor plainly reads or writes its field and nothing is computed, so the name fields, the
 * BigDecimal totals and the Long amounts must each be filled by whoever builds the record. Two
 * fields are primitive int and default to 0; all other fields are references that default to null.
 */
package com.taltevo.rest.promotion.order;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * Not Serializable and has no toString override, unlike the command classes, so printing it yields
 * the default Object form.
 */
public class GererateOrderInfoDTO {
    public Long id;

    /**
     * Boxed code, null when unset. paymentOrderTypeName holds its text separately and is not
     * derived from it.
     */
    public Integer paymentOrderType;

    public String paymentOrderNumber;

    public String businessOrderNumber;

    public String organizationName;

    public Long goodId;

    public String phone;

    public String name;

    public Timestamp createTime;

    public Timestamp paymentTime;

    /**
     * Total as a BigDecimal, while amount below is a Long. The class keeps both without
     * converting, so nothing keeps them in agreement.
     */
    public BigDecimal totalAmount;

    /**
     * Long counterpart of totalAmount, set independently of it.
     */
    public Long amount;

    /**
     * Paid total as a BigDecimal next to paidAmount as a Long. As with the totals, nothing links
     * the two.
     */
    public BigDecimal paidTotalAmount;

    public Long paidAmount;

    /**
     * Discount stored as a BigDecimal. discountedInformation holds the matching text and is set on
     * its own.
     */
    public BigDecimal discountedPrice;

    /**
     * Coupons as a single String rather than a list, so any splitting or parsing is left to the
     * reader.
     */
    public String couponList;

    /**
     * Primitive int, so a new instance reports 0 and an unset status cannot be told apart from
     * code 0.
     */
    public int orderStatus;

    /**
     * Primitive int like orderStatus, while paymentOrderType is a boxed Integer. An unset value
     * reads as 0.
     */
    public int paymentType;

    public String discountedInformation;

    public String orderRemark1;

    /**
     * Activities as one String, like couponList.
     */
    public String activityList;

    public Long businessSystemId;

    /**
     * Boxed status. businessStatusName carries its text and is filled separately.
     */
    public Integer businessStatus;

    public String businessPayerId;

    public String accountCode;

    public String merchantOwnerName;

    public Long merchantId;

    /**
     * Display text for paymentOrderType. This class never fills it from the code.
     */
    public String paymentOrderTypeName;

    public String paymentTypeName;

    public String businessStatusName;

    public String goodsName;

    public String businessPayerName;

    /**
     * Starts with all references null and the two int fields at 0. Values arrive only through
     * setters or direct field access.
     */
    public GererateOrderInfoDTO() {
    }

    public String getAccountCode() {
        return accountCode;
    }

    public String getActivityList() {
        return activityList;
    }

    public Long getAmount() {
        return amount;
    }

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public String getBusinessPayerId() {
        return businessPayerId;
    }

    public String getBusinessPayerName() {
        return businessPayerName;
    }

    public Integer getBusinessStatus() {
        return businessStatus;
    }

    public String getBusinessStatusName() {
        return businessStatusName;
    }

    public Long getBusinessSystemId() {
        return businessSystemId;
    }

    public String getCouponList() {
        return couponList;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getDiscountedInformation() {
        return discountedInformation;
    }

    public BigDecimal getDiscountedPrice() {
        return discountedPrice;
    }

    public Long getGoodId() {
        return goodId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Long getId() {
        return id;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getMerchantOwnerName() {
        return merchantOwnerName;
    }

    public String getName() {
        return name;
    }

    public String getOrderRemark1() {
        return orderRemark1;
    }

    /**
     * Never null; returns 0 when no status was set.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public Long getPaidAmount() {
        return paidAmount;
    }

    public BigDecimal getPaidTotalAmount() {
        return paidTotalAmount;
    }

    public String getPaymentOrderNumber() {
        return paymentOrderNumber;
    }

    public Integer getPaymentOrderType() {
        return paymentOrderType;
    }

    public String getPaymentOrderTypeName() {
        return paymentOrderTypeName;
    }

    public Timestamp getPaymentTime() {
        return paymentTime;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public String getPhone() {
        return phone;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setActivityList(String activityList) {
        this.activityList = activityList;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    public void setBusinessPayerId(String businessPayerId) {
        this.businessPayerId = businessPayerId;
    }

    public void setBusinessPayerName(String businessPayerName) {
        this.businessPayerName = businessPayerName;
    }

    public void setBusinessStatus(Integer businessStatus) {
        this.businessStatus = businessStatus;
    }

    public void setBusinessStatusName(String businessStatusName) {
        this.businessStatusName = businessStatusName;
    }

    public void setBusinessSystemId(Long businessSystemId) {
        this.businessSystemId = businessSystemId;
    }

    public void setCouponList(String couponList) {
        this.couponList = couponList;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setDiscountedInformation(String discountedInformation) {
        this.discountedInformation = discountedInformation;
    }

    public void setDiscountedPrice(BigDecimal discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setGoodId(Long goodId) {
        this.goodId = goodId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantOwnerName(String merchantOwnerName) {
        this.merchantOwnerName = merchantOwnerName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderRemark1(String orderRemark1) {
        this.orderRemark1 = orderRemark1;
    }

    /**
     * Takes a primitive, so passing a null Integer unboxes and throws NullPointerException before
     * the assignment.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setPaidAmount(Long paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPaidTotalAmount(BigDecimal paidTotalAmount) {
        this.paidTotalAmount = paidTotalAmount;
    }

    public void setPaymentOrderNumber(String paymentOrderNumber) {
        this.paymentOrderNumber = paymentOrderNumber;
    }

    public void setPaymentOrderType(Integer paymentOrderType) {
        this.paymentOrderType = paymentOrderType;
    }

    public void setPaymentOrderTypeName(String paymentOrderTypeName) {
        this.paymentOrderTypeName = paymentOrderTypeName;
    }

    public void setPaymentTime(Timestamp paymentTime) {
        this.paymentTime = paymentTime;
    }

    /**
     * Same unboxing rule as setOrderStatus: a null Integer argument throws NullPointerException.
     */
    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setPaymentTypeName(String paymentTypeName) {
        this.paymentTypeName = paymentTypeName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }
}
