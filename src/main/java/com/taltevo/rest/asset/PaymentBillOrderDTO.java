/*
 * Holds order-level fields (identifiers, order number, payment channel, status, type and time, and
 * the payer uid) alongside bill and bill-item fields, four amounts, a receipt document key, date
 * strings, a list of apartments and a namespace, all in one flat mutable bean. Every field is
 * public and nullable, no field is derived from another, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

public class PaymentBillOrderDTO {

    public Long id;

    /**
     * createTime and paymentTime are java.sql.Timestamp values, which carry nanoseconds.
     * Timestamp.equals returns false for a plain java.util.Date argument, so compare them as
     * Timestamps or through getTime.
     */
    public Timestamp createTime;

    public Long generalOrderId;

    public String orderNumber;

    /**
     *     支付渠道
     */
    public Integer paymentChannel;

    /*
    关联长表的ID
     */
    public Long paymentOrderId;

/**
 * 支付状态
 */
    public Integer paymentStatus;

    /**
     * The getter returns the stored Timestamp itself, and Timestamp is mutable, so a caller that
     * calls setTime on the returned value changes this object's value too.
     */
    public Timestamp paymentTime;

    /**
     * 支付类型
     */
    public Integer paymentType;

    public Long uid;

    /**
     * Like paymentChannel, paymentStatus and paymentType, this is a bare Integer code; none of
     * them is constrained here, so null or any int passes through.
     */
    public Integer paymentOrderType;

    /**
     * The four amounts are kept independently; no field is computed from another, so a caller that
     * needs, say, a bill's total across its items must work it out itself.
     */
    public BigDecimal amountGeneralOrder;

    public BigDecimal amountBill;

    public BigDecimal amountBillItem;

    public BigDecimal amountReceivable;

    public String billItemName;

    /**
     * billId is a String while billItemId is a Long, so code that compares it with a numeric bill
     * ID must convert one side first, for example "42" against 42L.
     */
    public String billId;

    public Long billItemId;

    public String receiptDocumentKey;

    /**
     * dateStr, dateStrBegin and dateStrEnd are unparsed strings, and no order between begin and
     * end is enforced, so an end earlier than the begin is accepted as is.
     */
    public String dateStr;

    public String dateStrBegin;

    public String dateStrEnd;

    /**
     * Kept by reference and may be null or empty; the setter does not copy the caller's list.
     */
    public List<BuildingApartmentDTO> apartments;

    public Integer namespaceId;


    public BigDecimal getAmountBill() {
        return amountBill;
    }

    public BigDecimal getAmountBillItem() {
        return amountBillItem;
    }

    public BigDecimal getAmountGeneralOrder() {
        return amountGeneralOrder;
    }

    public BigDecimal getAmountReceivable() {
        return amountReceivable;
    }

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public String getBillId() {
        return billId;
    }

    public Long getBillItemId() {
        return billItemId;
    }

    public String getBillItemName() {
        return billItemName;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getDateStrBegin() {
        return dateStrBegin;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
    }

    public Long getGeneralOrderId() {
        return generalOrderId;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public Long getPaymentOrderId() {
        return paymentOrderId;
    }

    public Integer getPaymentOrderType() {
        return paymentOrderType;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public Timestamp getPaymentTime() {
        return paymentTime;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public String getReceiptDocumentKey() {
        return receiptDocumentKey;
    }

    public Long getUid() {
        return uid;
    }

    public void setAmountBill(BigDecimal amountBill) {
        this.amountBill = amountBill;
    }

    public void setAmountBillItem(BigDecimal amountBillItem) {
        this.amountBillItem = amountBillItem;
    }

    public void setAmountGeneralOrder(BigDecimal amountGeneralOrder) {
        this.amountGeneralOrder = amountGeneralOrder;
    }

    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillItemId(Long billItemId) {
        this.billItemId = billItemId;
    }

    public void setBillItemName(String billItemName) {
        this.billItemName = billItemName;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDateStrBegin(String dateStrBegin) {
        this.dateStrBegin = dateStrBegin;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }

    public void setGeneralOrderId(Long generalOrderId) {
        this.generalOrderId = generalOrderId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public void setPaymentOrderId(Long paymentOrderId) {
        this.paymentOrderId = paymentOrderId;
    }

    public void setPaymentOrderType(Integer paymentOrderType) {
        this.paymentOrderType = paymentOrderType;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentTime(Timestamp paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setReceiptDocumentKey(String receiptDocumentKey) {
        this.receiptDocumentKey = receiptDocumentKey;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
