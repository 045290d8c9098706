/*
 * Holds the data of one refund transaction: order number, payer, order amount, order status,
 * payment time and type, contact phone, refund reason, a map of bill date strings and the list of
 * TransactionItemDTO bill items. Every field is public and has a plain getter and setter, so
 * writing a field directly and calling its setter have the same effect. Nothing here validates,
 * defaults or derives a value, and every field starts as null.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class RefundTransactionDetailDTO {
    public String generalOrderNumber;
    public String payerName;
    public Long payerId;
    public BigDecimal amountGeneralOrder;
    /**
     * Keyed by Long values with one date string each; the getter returns this same map, so edits
     * made through it change this object.
     */
    public Map<Long,String> billDateStrMap;
    public String createGeneralOrderTime;
    public Byte orderStatus;
    public String paymentTime;
    public Integer paymentType;
    public String contactPhoneNumber;
    /**
     * The refund reason is free text with no length or null check.
     */
    public String refundReason;
    // 账单项
    public List<TransactionItemDTO> transactionItemList;


    public BigDecimal getAmountGeneralOrder() {
        return amountGeneralOrder;
    }

    public Map<Long, String> getBillDateStrMap() {
        return billDateStrMap;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public String getCreateGeneralOrderTime() {
        return createGeneralOrderTime;
    }

    public String getGeneralOrderNumber() {
        return generalOrderNumber;
    }

    public Byte getOrderStatus() {
        return orderStatus;
    }

    public Long getPayerId() {
        return payerId;
    }

    public String getPayerName() {
        return payerName;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public String getRefundReason() {
        return refundReason;
    }

    /**
     * Returns the stored list itself, possibly null, not a copy.
     */
    public List<TransactionItemDTO> getTransactionItemList() {
        return transactionItemList;
    }

    public void setAmountGeneralOrder(BigDecimal amountGeneralOrder) {
        this.amountGeneralOrder = amountGeneralOrder;
    }

    public void setBillDateStrMap(Map<Long, String> billDateStrMap) {
        this.billDateStrMap = billDateStrMap;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public void setCreateGeneralOrderTime(String createGeneralOrderTime) {
        this.createGeneralOrderTime = createGeneralOrderTime;
    }

    public void setGeneralOrderNumber(String generalOrderNumber) {
        this.generalOrderNumber = generalOrderNumber;
    }

    public void setOrderStatus(Byte orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayerId(Long payerId) {
        this.payerId = payerId;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setTransactionItemList(List<TransactionItemDTO> transactionItemList) {
        this.transactionItemList = transactionItemList;
    }

    @Override
    public String toString() {
        // Renders the object by passing it whole to StringHelper.toJsonString instead of joining
        // fields here.
        return StringHelper.toJsonString(this);
    }
}
