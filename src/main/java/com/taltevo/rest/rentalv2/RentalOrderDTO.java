/*
 * Full view of one rental order: a start time, actual start and end times, bill id, order number,
 * BigDecimal total, creation time, invoice link, custom text and a raw status byte. Every field is
 * a public boxed value with pass-through accessors, so null marks an unset value, and no field is
 * checked against another.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

/**
 * Data of a rental order.
 */
public class RentalOrderDTO {
    /**
     * Only a start time is held, with no matching planned end field, while actualStartTime and
     * actualEndTime come as a pair.
     */
    public Long startTime;
    public Long rentalBillId;
    /**
     * The order number is text, separate from the Long rentalBillId.
     */
    public String orderNo;
    public BigDecimal totalAmount;
    public Long createTime;
    public String invoiceUrl;
    public String customObject;
    public Byte status;
    /**
     * Nothing ensures that actualEndTime is after actualStartTime or that either is set; a caller
     * computing a duration must check both for null first.
     */
    public Long actualStartTime;
    public Long actualEndTime;

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getRentalBillId() {
        return rentalBillId;
    }

    public void setRentalBillId(Long rentalBillId) {
        this.rentalBillId = rentalBillId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public String getCustomObject() {
        return customObject;
    }

    public void setCustomObject(String customObject) {
        this.customObject = customObject;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getActualStartTime() {
        return actualStartTime;
    }

    public void setActualStartTime(Long actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public Long getActualEndTime() {
        return actualEndTime;
    }

    public void setActualEndTime(Long actualEndTime) {
        this.actualEndTime = actualEndTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
