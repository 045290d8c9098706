/*
 * Describes one parking card: lot, plate and owner details, card number and type, a Byte card
 * status, a Long end time, a Byte online-payment flag and a free amount held as a String. Fields
 * are public and nullable, with plain getters and setters and a toString that delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Data of a parking card.
 */
public class ParkingCardDTO {
    /**
     * ParkingCardStatus codes fit this Byte but start at 1: fromCode maps 1, 2 and 3 to NORMAL,
     * EXPIRED and SUPPORT_EXPIRED_RECHARGE, so 0 or null maps to null.
     */
    public Byte cardStatus;
    public Long endTime;
    /**
     * ParkingConfigFlag codes fit this Byte: fromCode turns 0 into NOTSUPPORT and 1 into SUPPORT.
     */
    public Byte isSupportOnlinePaid;
    public Long parkingLotId;
    public String plateNumber;
    public String plateOwnerName;
    public String plateOwnerPhone;
    public String cardNumber;
    public String cardType;
    /**
     * Held as text, so arithmetic on it needs parsing first, for example new BigDecimal("12.50"),
     * which throws NumberFormatException on non-numeric text.
     */
    public String freeAmount;

    public Byte getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(Byte cardStatus) {
        this.cardStatus = cardStatus;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Byte getIsSupportOnlinePaid() {
        return isSupportOnlinePaid;
    }

    public void setIsSupportOnlinePaid(Byte isSupportOnlinePaid) {
        this.isSupportOnlinePaid = isSupportOnlinePaid;
    }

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

    public String getPlateOwnerName() {
        return plateOwnerName;
    }

    public void setPlateOwnerName(String plateOwnerName) {
        this.plateOwnerName = plateOwnerName;
    }

    public String getPlateOwnerPhone() {
        return plateOwnerPhone;
    }

    public void setPlateOwnerPhone(String plateOwnerPhone) {
        this.plateOwnerPhone = plateOwnerPhone;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getFreeAmount() {
        return freeAmount;
    }

    public void setFreeAmount(String freeAmount) {
        this.freeAmount = freeAmount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
