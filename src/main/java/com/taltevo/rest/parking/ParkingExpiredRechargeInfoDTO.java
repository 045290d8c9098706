/*
 * Holds one recharge option: a rate token and name, an id and name, a month count, a current and
 * an original BigDecimal price and a Long end period. All fields are public and nullable, with
 * plain getters and setters, and nothing here derives one value from another.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

/**
 * Data of a parking expired recharge info.
 */
public class ParkingExpiredRechargeInfoDTO {
    public String rateToken;
    public String rateName;
    /**
     * Integer, so unboxing a null monthCount into an int throws NullPointerException.
     */
    public Integer monthCount;
    public BigDecimal price;
    /**
     * id is an Integer, unlike the Long ids in the other classes of this package shown here.
     */
    public Integer id;
    public String name;
    /**
     * price and originalPrice are separate BigDecimals; no discount or difference is computed
     * here, and equals on them also compares scale.
     */
    public BigDecimal originalPrice;
    public Long endPeriod;

    public String getRateToken() {
        return rateToken;
    }

    public void setRateToken(String rateToken) {
        this.rateToken = rateToken;
    }

    public String getRateName() {
        return rateName;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    public Integer getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(Integer monthCount) {
        this.monthCount = monthCount;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Long getEndPeriod() {
        return endPeriod;
    }

    public void setEndPeriod(Long endPeriod) {
        this.endPeriod = endPeriod;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
