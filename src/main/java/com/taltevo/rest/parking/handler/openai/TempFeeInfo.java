/*
 * Summarises a temporary parking charge: a Long amount with a String delay time, entry time, order
 * number, parking duration and plate. Only the amount is numeric; the time fields are plain text.
 * Fields are public and mirrored by getters and setters, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.parking.handler.openai;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>amount: 费用</li>
 *     <li>delayTime: 延迟时间</li>
 *     <li>entryTime: 进场时间</li>
 *     <li>orderNo: 计费订单号</li>
 *     <li>parkingTime: 停车时长</li>
 *     <li>plateNo: 车牌号</li>
 * </ul>
 */
public class TempFeeInfo {
    /**
     * A boxed Long that is null when unset, and unboxing null throws NullPointerException. No
     * currency unit or scale is applied here.
     */
    public Long amount;
    public String delayTime;
    public String entryTime;
    public String orderNo;
    public String parkingTime;
    public String plateNo;

    public Long getAmount() {
        return amount;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getParkingTime() {
        return parkingTime;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setParkingTime(String parkingTime) {
        this.parkingTime = parkingTime;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
