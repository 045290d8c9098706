/*
 * Describes one rate: its token and name, how many months it covers, and its charged and original
 * price, as plain public data.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

/**
 * Data of a parking recharge rate.
 */
public class ParkingRechargeRateDTO {
    public String rateToken;
    public String rateName;
    public Integer monthCount;
    /**
     * price and originalPrice are independent BigDecimal values; nothing here computes a discount
     * or checks that price does not exceed originalPrice, and compareTo, not equals, gives a
     * comparison that ignores scale.
     */
    public BigDecimal price;
    public BigDecimal originalPrice;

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

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
