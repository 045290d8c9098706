/*
 * Short form of a rental order and the element type of ListRentalOrdersResponse: a raw status
 * byte, bill id, custom text, exact BigDecimal total and a Long creation time. Fields are public
 * and boxed with direct accessors, so any may be null. Unlike RentalOrderDTO, it carries no order
 * number, invoice link or start and end times.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

/**
 * Data of a rental brief order.
 */
public class RentalBriefOrderDTO {
    public Byte status;
    public Long rentalBillId;
    public String customObject;
    public BigDecimal totalAmount;
    /**
     * A Long, with no unit fixed in this class.
     */
    public Long createTime;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getRentalBillId() {
        return rentalBillId;
    }

    public void setRentalBillId(Long rentalBillId) {
        this.rentalBillId = rentalBillId;
    }

    public String getCustomObject() {
        return customObject;
    }

    public void setCustomObject(String customObject) {
        this.customObject = customObject;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
