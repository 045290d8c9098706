/*
 * Carries a temporary car's fee details: plate, an order token, entry and payment times, parking
 * and remaining durations, and the current and original price. Fields are public with direct
 * accessors, and no value here is derived from another.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

/**
 * Data of a parking temp fee.
 */
public class ParkingTempFeeDTO {
    /**
     * price and originalPrice are separate BigDecimal values; nothing computes one from the other,
     * and equals treats 5.0 and 5.00 as different, so use compareTo.
     */
    public BigDecimal price;
    public String plateNumber;
    public String orderToken;
    /**
     * Time values are boxed Long with no unit fixed by this class; nothing checks entryTime
     * against payTime, or that parkingTime matches the gap between them.
     */
    public Long entryTime;
    public Long payTime;
    public Long parkingTime;
    public Long remainingTime;
    public BigDecimal originalPrice;
    public Long delayTime;

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getOrderToken() {
        return orderToken;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public Long getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Long entryTime) {
        this.entryTime = entryTime;
    }

    public Long getPayTime() {
        return payTime;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public Long getParkingTime() {
        return parkingTime;
    }

    public void setParkingTime(Long parkingTime) {
        this.parkingTime = parkingTime;
    }

    public Long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(Long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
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
