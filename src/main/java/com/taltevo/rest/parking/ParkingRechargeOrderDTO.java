/*
 * Holds one recharge order: what was bought, for which plate and lot, its price, payment and
 * invoice details, and its progress. It is plain data with public fields and direct accessors,
 * with no validation and no derived values. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

/**
 * Data of a parking recharge order.
 */
public class ParkingRechargeOrderDTO {
    /**
     * Byte code that ParkingRechargeType.fromCode can decode: 1 gives MONTHLY, 2 gives TEMPORARY,
     * and anything else or null gives null.
     */
    public Byte rechargeType;
    /**
     * Boxed Integer; unboxing an unset count, as in monthCount > 0, throws NullPointerException.
     */
    public Integer monthCount;
    /**
     * The time-like values here are Long with no unit fixed by this class, and nothing checks that
     * startPeriod precedes endPeriod.
     */
    public Long startPeriod;
    public Long endPeriod;
    public Long parkingTime;
    /**
     * status and rechargeStatus are separate Byte fields; ParkingRechargeOrderStatus.fromCode
     * takes a Byte, mapping 1 to PAID through 5 to REFUNDED and anything else to null.
     */
    public Byte status;
    public String contact;
    public Byte payMode;
    public Byte invoiceFlag;
    public Byte invoiceStatus;
    public String plateNumber;
    /**
     * BigDecimal keeps the amount exact; compare amounts with compareTo, because equals also
     * compares scale, so 10.0 and 10.00 are not equal under equals.
     */
    public BigDecimal price;
    public String parkingLotName;
    public String orderNo;
    public Long paidTime;
    public String paidType;
    /**
     * Order id is a boxed Long; compare ids with equals, not ==, which matches reliably only
     * inside the Long.valueOf cache.
     */
    public Long id;
    public String plateOwnerName;
    public Byte rechargeStatus;
    /**
     * Free text stored as given; nothing here ties it to a particular status value.
     */
    public String errorDescription;
    public Long delayTime;

    public Byte getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(Byte rechargeType) {
        this.rechargeType = rechargeType;
    }

    public Integer getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(Integer monthCount) {
        this.monthCount = monthCount;
    }

    public Long getStartPeriod() {
        return startPeriod;
    }

    public void setStartPeriod(Long startPeriod) {
        this.startPeriod = startPeriod;
    }

    public Long getEndPeriod() {
        return endPeriod;
    }

    public void setEndPeriod(Long endPeriod) {
        this.endPeriod = endPeriod;
    }

    public Long getParkingTime() {
        return parkingTime;
    }

    public void setParkingTime(Long parkingTime) {
        this.parkingTime = parkingTime;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public Byte getPayMode() {
        return payMode;
    }

    public void setPayMode(Byte payMode) {
        this.payMode = payMode;
    }

    public Byte getInvoiceFlag() {
        return invoiceFlag;
    }

    public void setInvoiceFlag(Byte invoiceFlag) {
        this.invoiceFlag = invoiceFlag;
    }

    public Byte getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(Byte invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Long getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(Long paidTime) {
        this.paidTime = paidTime;
    }

    public String getPaidType() {
        return paidType;
    }

    public void setPaidType(String paidType) {
        this.paidType = paidType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlateOwnerName() {
        return plateOwnerName;
    }

    public void setPlateOwnerName(String plateOwnerName) {
        this.plateOwnerName = plateOwnerName;
    }

    public Byte getRechargeStatus() {
        return rechargeStatus;
    }

    public void setRechargeStatus(Byte rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public Long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(Long delayTime) {
        this.delayTime = delayTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
