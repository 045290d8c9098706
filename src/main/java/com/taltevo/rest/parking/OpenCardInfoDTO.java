/*
 * Holds the details of a card opening in eleven public fields: lot and plate, card number and
 * type, a rate token and name, two BigDecimal amounts, a Byte order type and two Long dates. Each
 * has a plain getter and setter that reads or writes the same field, so direct field access and
 * the accessors are interchangeable.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

/**
 * Data of a open card info.
 */
public class OpenCardInfoDTO {
    public Long parkingLotId;
    public String plateNumber;
    public String cardNumber;
    public String rateToken;
    public String rateName;
    /**
     * BigDecimal keeps the exact decimal value; comparing payMoney with price needs compareTo,
     * because equals also compares scale, so 2.0 and 2.00 are not equal under equals.
     */
    public BigDecimal payMoney;
    public Byte orderType;
    public String cardType;
    public BigDecimal price;
    /**
     * openDate and expireDate are plain Long values with no unit fixed in this class, and nothing
     * here checks that expireDate lies after openDate.
     */
    public Long openDate;
    public Long expireDate;

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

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

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public Byte getOrderType() {
        return orderType;
    }

    public void setOrderType(Byte orderType) {
        this.orderType = orderType;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Long getOpenDate() {
        return openDate;
    }

    public void setOpenDate(Long openDate) {
        this.openDate = openDate;
    }

    public Long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
    }

    @Override
    public String toString() {
        // Delegates the text form to StringHelper.toJsonString with this object.
        return StringHelper.toJsonString(this);
    }
}
