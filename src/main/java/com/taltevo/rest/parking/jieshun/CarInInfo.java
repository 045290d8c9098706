/*
 * Carries one vehicle entry record from the jieshun parking side: plate and card numbers, card
 * type, entry lane device, entry event type, operator, entry time, and the parking lot code and
 * name. Every field is a public String, reachable directly or through its getter and setter. The
 * accessors add no checks, so any field may be null or empty.
 */
package com.taltevo.rest.parking.jieshun;

import com.taltevo.util.StringHelper;

public class CarInInfo {
    /**
     * 车牌号
     * 【string】
     */
    public String carNo;
    /**
     * 卡号
     * 【string】
     */
    public String cardNo;
    /**
     * 卡类型
     */
    public String cardType;
    /**
     * 入口通道设备
     * 【string】
     */
    public String inEquip;
    /**
     * 入场事件标识
     */
    public String inEventType;
    /**
     * 入口操作员
     * 【string】
     */
    public String inOperator;
    /**
     * 入场时间
     * 【string】
     */
    public String inTime;
    /**
     * 停车场编号
     * 【string】
     */
    public String parkCode;
    /**
     * 停车场名称
     * 【string】
     */
    public String parkName;

    /**
     * Getters and setters read and write the same public fields, so a direct field write and a
     * setter call have the same effect.
     */
    public String getCarNo() {
        return carNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public String getInEquip() {
        return inEquip;
    }

    public String getInEventType() {
        return inEventType;
    }

    public String getInOperator() {
        return inOperator;
    }

    public String getInTime() {
        return inTime;
    }

    public String getParkCode() {
        return parkCode;
    }

    public String getParkName() {
        return parkName;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setInEquip(String inEquip) {
        this.inEquip = inEquip;
    }

    public void setInEventType(String inEventType) {
        this.inEventType = inEventType;
    }

    public void setInOperator(String inOperator) {
        this.inOperator = inOperator;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    /**
     * Delegates to StringHelper.toJsonString, so log and concatenation output comes from that
     * helper rather than from Object's default.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
