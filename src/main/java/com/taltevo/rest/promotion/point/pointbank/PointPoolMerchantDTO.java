/*
 * A merchant row for point pools, with contact details and running totals: amount paid, points
 * bought, amount and points booked, points issued in total, current balance, and the distribution
 * and payee type codes. Money is BigDecimal and points are Long, held as separate fields, and the
 * class does no conversion between them. Every total is boxed, so an unset value reads as null
 * rather than zero, and readers must handle that.
 */
package com.taltevo.rest.promotion.point.pointbank;

import java.io.Serializable;
import java.math.BigDecimal;

public class PointPoolMerchantDTO implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized rows compatible while fields are added.
     */
    public static final long serialVersionUID = 3118501955193176259L;

    /**
     * id and namespaceId are boxed and unvalidated here, so either may be null.
     */
    public Long id;
    public Integer namespaceId;
    //商户名称
    public String name;
    //商户负责人
    public String merchantOwnerName;
    //商户联系人
    public String contactName;
    //	商户联系人手机
    public String contactPhone;
    //累计付款金额
    public BigDecimal totalPaidAmount;
    //累计购买积分
    public Long totalBuyPoints;
    //记账金额
    public BigDecimal bookkeepingAmount;
    //记账积分
    public Long bookkeepingPoints;
    //累计发放积分
    public Long totalIssuedPoints;
    //当前余额积分
    public Long currentIssuedPoints;
    //积分分配类型
    public Byte distributionType;
    //收款方类型
    public Integer paymentPayeeType;

    /**
     * The booked amount and booked points are independent fields; setting one leaves the other
     * unchanged.
     */
    public BigDecimal getBookkeepingAmount() {
        return bookkeepingAmount;
    }

    public Long getBookkeepingPoints() {
        return bookkeepingPoints;
    }

    public String getContactName() {
        return contactName;
    }

    /**
     * Kept as a String, so leading zeros and a plus sign survive.
     */
    public String getContactPhone() {
        return contactPhone;
    }

    /**
     * Separate from totalIssuedPoints; neither field is computed from the other here.
     */
    public Long getCurrentIssuedPoints() {
        return currentIssuedPoints;
    }

    public Byte getDistributionType() {
        return distributionType;
    }

    public Long getId() {
        return id;
    }

    public String getMerchantOwnerName() {
        return merchantOwnerName;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    /**
     * An Integer, unlike the Byte distributionType, so it can hold codes above 127.
     */
    public Integer getPaymentPayeeType() {
        return paymentPayeeType;
    }

    public Long getTotalBuyPoints() {
        return totalBuyPoints;
    }

    public Long getTotalIssuedPoints() {
        return totalIssuedPoints;
    }

    public BigDecimal getTotalPaidAmount() {
        return totalPaidAmount;
    }

    /**
     * Setters take values as given, with no sign or scale checks.
     */
    public void setBookkeepingAmount(BigDecimal bookkeepingAmount) {
        this.bookkeepingAmount = bookkeepingAmount;
    }

    public void setBookkeepingPoints(Long bookkeepingPoints) {
        this.bookkeepingPoints = bookkeepingPoints;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCurrentIssuedPoints(Long currentIssuedPoints) {
        this.currentIssuedPoints = currentIssuedPoints;
    }

    public void setDistributionType(Byte distributionType) {
        this.distributionType = distributionType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMerchantOwnerName(String merchantOwnerName) {
        this.merchantOwnerName = merchantOwnerName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPaymentPayeeType(Integer paymentPayeeType) {
        this.paymentPayeeType = paymentPayeeType;
    }

    public void setTotalBuyPoints(Long totalBuyPoints) {
        this.totalBuyPoints = totalBuyPoints;
    }

    public void setTotalIssuedPoints(Long totalIssuedPoints) {
        this.totalIssuedPoints = totalIssuedPoints;
    }

    public void setTotalPaidAmount(BigDecimal totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }
}
