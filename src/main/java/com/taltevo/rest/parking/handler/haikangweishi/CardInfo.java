/*
 * Holds one card record in the haikangweishi handler package: a car UUID, a card number, a person
 * name, a plate number and two Long date values. Every field is public and can also be reached
 * through a getter and setter pair over the same field. toString hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.parking.handler.haikangweishi;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>carUuid: carUuid</li>
 *     <li>cardNo: cardNo</li>
 *     <li>lastEndDate: lastEndDate</li>
 *     <li>lastStartDate: lastStartDate</li>
 *     <li>personName: personName</li>
 *     <li>plateNo: plateNo</li>
 * </ul>
 */
public class CardInfo {
    public String carUuid;
    public String cardNo;
    /**
     * Both dates are boxed Longs, so either may be null, and unboxing a null into a long throws
     * NullPointerException. This class fixes no unit or epoch for them.
     */
    public Long lastEndDate;
    public Long lastStartDate;
    public String personName;
    public String plateNo;

    public String getCarUuid() {
        return carUuid;
    }

    public String getCardNo() {
        return cardNo;
    }

    public Long getLastEndDate() {
        return lastEndDate;
    }

    public Long getLastStartDate() {
        return lastStartDate;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setLastEndDate(Long lastEndDate) {
        this.lastEndDate = lastEndDate;
    }

    public void setLastStartDate(Long lastStartDate) {
        this.lastStartDate = lastStartDate;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
