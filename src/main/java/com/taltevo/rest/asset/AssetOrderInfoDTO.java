/*
 * Holds one order's payment record as a flat set of public fields with matching getters and
 * setters. The fields cover amounts, parties on the business and payment sides, status codes,
 * timestamps and cancellation details. Nothing here validates, derives or links values: each
 * setter stores its argument as given, and each getter returns the stored reference. toString
 * hands the whole object to StringHelper's JSON helper.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class AssetOrderInfoDTO {
    public String accountCode;
    /**
     * amount, paidAmount and remainAmount are separate BigDecimal fields. No code here computes
     * remainAmount from the other two, so whoever changes one keeps the others consistent.
     */
    public BigDecimal amount;
    public String businessOrderNumber;
    public String businessOrderType;
    public String businessPayerId;
    public String businessPayerParams;
    public String businessPayerType;
    /**
     * Statuses and types here are boxed Integers, not the Byte-coded enums of this package. They
     * are null until set and are not checked against any known value.
     */
    public Integer businessStatus;
    public Long businessSystemId;
    public String callbackUrl;
    public String cancelReason;
    /**
     * Timestamp values are mutable objects stored and returned by reference. Changing one obtained
     * from a getter therefore changes this object's state too.
     */
    public Timestamp cancelTime;
    public Integer cancelType;
    public String clientAppName;
    public Timestamp createTime;
    /**
     * expirationMillis and expirationTime are stored independently, and setting one does not
     * update the other.
     */
    public Long expirationMillis;
    public Timestamp expirationTime;
    public String extendInfo;
    public String goodName;
    public Long id;
    public Long merchantId;
    public Integer orderStatus;
    public BigDecimal paidAmount;
    public String payerName;
    public String payerNumber;
    public Integer paymentChannel;
    public Timestamp paymentFailTime;
    public String paymentOrderNumber;
    public Integer paymentOrderType;
    public String paymentParams;
    public Long paymentPayeeId;
    public String paymentPayeeName;
    public String paymentPayeeType;
    public Long paymentPayerId;
    public String paymentPayerType;
    public Integer paymentStatus;
    /**
     * Keep any rename of this field in step with getPaymentSucessTime and setPaymentSucessTime,
     * since both follow this spelling.
     */
    public Timestamp paymentSucessTime;
    public Timestamp paymentTime;
    public Integer paymentType;
    public BigDecimal remainAmount;

    /**
     * Each getter returns the field as stored, including null for anything never set.
     */
    public String getAccountCode() {
        return accountCode;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public String getBusinessOrderType() {
        return businessOrderType;
    }

    public String getBusinessPayerId() {
        return businessPayerId;
    }

    public String getBusinessPayerParams() {
        return businessPayerParams;
    }

    public String getBusinessPayerType() {
        return businessPayerType;
    }

    public Integer getBusinessStatus() {
        return businessStatus;
    }

    public Long getBusinessSystemId() {
        return businessSystemId;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public Timestamp getCancelTime() {
        return cancelTime;
    }

    public Integer getCancelType() {
        return cancelType;
    }

    public String getClientAppName() {
        return clientAppName;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getExpirationMillis() {
        return expirationMillis;
    }

    public Timestamp getExpirationTime() {
        return expirationTime;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public String getGoodName() {
        return goodName;
    }

    public Long getId() {
        return id;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public String getPayerName() {
        return payerName;
    }

    public String getPayerNumber() {
        return payerNumber;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public Timestamp getPaymentFailTime() {
        return paymentFailTime;
    }

    public String getPaymentOrderNumber() {
        return paymentOrderNumber;
    }

    public Integer getPaymentOrderType() {
        return paymentOrderType;
    }

    public String getPaymentParams() {
        return paymentParams;
    }

    public Long getPaymentPayeeId() {
        return paymentPayeeId;
    }

    public String getPaymentPayeeName() {
        return paymentPayeeName;
    }

    public String getPaymentPayeeType() {
        return paymentPayeeType;
    }

    public Long getPaymentPayerId() {
        return paymentPayerId;
    }

    public String getPaymentPayerType() {
        return paymentPayerType;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public Timestamp getPaymentSucessTime() {
        return paymentSucessTime;
    }

    public Timestamp getPaymentTime() {
        return paymentTime;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public BigDecimal getRemainAmount() {
        return remainAmount;
    }

    /**
     * Each setter assigns its argument without checks or copies, and passing null clears the
     * value.
     */
    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    public void setBusinessOrderType(String businessOrderType) {
        this.businessOrderType = businessOrderType;
    }

    public void setBusinessPayerId(String businessPayerId) {
        this.businessPayerId = businessPayerId;
    }

    public void setBusinessPayerParams(String businessPayerParams) {
        this.businessPayerParams = businessPayerParams;
    }

    public void setBusinessPayerType(String businessPayerType) {
        this.businessPayerType = businessPayerType;
    }

    public void setBusinessStatus(Integer businessStatus) {
        this.businessStatus = businessStatus;
    }

    public void setBusinessSystemId(Long businessSystemId) {
        this.businessSystemId = businessSystemId;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCancelTime(Timestamp cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCancelType(Integer cancelType) {
        this.cancelType = cancelType;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setExpirationMillis(Long expirationMillis) {
        this.expirationMillis = expirationMillis;
    }

    public void setExpirationTime(Timestamp expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public void setPayerNumber(String payerNumber) {
        this.payerNumber = payerNumber;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public void setPaymentFailTime(Timestamp paymentFailTime) {
        this.paymentFailTime = paymentFailTime;
    }

    public void setPaymentOrderNumber(String paymentOrderNumber) {
        this.paymentOrderNumber = paymentOrderNumber;
    }

    public void setPaymentOrderType(Integer paymentOrderType) {
        this.paymentOrderType = paymentOrderType;
    }

    public void setPaymentParams(String paymentParams) {
        this.paymentParams = paymentParams;
    }

    public void setPaymentPayeeId(Long paymentPayeeId) {
        this.paymentPayeeId = paymentPayeeId;
    }

    public void setPaymentPayeeName(String paymentPayeeName) {
        this.paymentPayeeName = paymentPayeeName;
    }

    public void setPaymentPayeeType(String paymentPayeeType) {
        this.paymentPayeeType = paymentPayeeType;
    }

    public void setPaymentPayerId(Long paymentPayerId) {
        this.paymentPayerId = paymentPayerId;
    }

    public void setPaymentPayerType(String paymentPayerType) {
        this.paymentPayerType = paymentPayerType;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentSucessTime(Timestamp paymentSucessTime) {
        this.paymentSucessTime = paymentSucessTime;
    }

    public void setPaymentTime(Timestamp paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setRemainAmount(BigDecimal remainAmount) {
        this.remainAmount = remainAmount;
    }

    /**
     * The printed form is whatever JSON StringHelper produces for this object, not a hand-built
     * list of fields.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
