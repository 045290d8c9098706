/*
 * Describes the temporary parking fee for one vehicle, on top of the response fields from
 * XinLuTongRespEntry. It holds entry time, free time, parking time, reserved time, money amounts,
 * lock status, order and serial numbers, plate and temporary plate. Durations and money are
 * Integers, while times and identifiers are Strings. No field is derived from another; the class
 * only stores what it is given. Every field is public and mirrored by a getter and setter, and
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>EnterFreeTime: 免费时长</li>
 * <li>EnterTime: 进场时间</li>
 * <li>FreeMoney: 充值金额</li>
 * <li>LockStatus: 车辆锁定(锁定状态(0:未锁定;1:已锁定车辆))</li>
 * <li>PaidMoney: 缴费时长</li>
 * <li>ParkOrder: 停车场订单</li>
 * <li>ParkSerial: 停车场流水号</li>
 * <li>ParkingTime: 停车时长</li>
 * <li>Passport: 临牌</li>
 * <li>PayMoney: 缴费金额</li>
 * <li>Plate: 车牌</li>
 * <li>ReservedTime: 预留时长</li>
 * <li>TotalMoney: 总金额</li>
 * </ul>
 */
public class XinLuTongTempFee extends XinLuTongRespEntry {
    /**
     * The Integer fields are boxed and may be null when absent, so unboxing any of them for
     * arithmetic throws NullPointerException.
     */
    public Integer EnterFreeTime;
    public String EnterTime;
    public Integer FreeMoney;
    /**
     * Kept as a raw Integer; the class does not restrict it to any fixed set of states.
     */
    public Integer LockStatus;
    public Integer PaidMoney;
    public String ParkOrder;
    public String ParkSerial;
    public Integer ParkingTime;
    public String Passport;
    /**
     * PayMoney, PaidMoney, FreeMoney and TotalMoney are stored independently. This class does not
     * compute or check any relation between them, such as a total matching the sum of its parts.
     */
    public Integer PayMoney;
    public String Plate;
    public Integer ReservedTime;
    public Integer TotalMoney;

    public Integer getEnterFreeTime() {
        return EnterFreeTime;
    }

    public String getEnterTime() {
        return EnterTime;
    }

    public Integer getFreeMoney() {
        return FreeMoney;
    }

    public Integer getLockStatus() {
        return LockStatus;
    }

    public Integer getPaidMoney() {
        return PaidMoney;
    }

    public String getParkOrder() {
        return ParkOrder;
    }

    public String getParkSerial() {
        return ParkSerial;
    }

    public Integer getParkingTime() {
        return ParkingTime;
    }

    public String getPassport() {
        return Passport;
    }

    public Integer getPayMoney() {
        return PayMoney;
    }

    public String getPlate() {
        return Plate;
    }

    public Integer getReservedTime() {
        return ReservedTime;
    }

    public Integer getTotalMoney() {
        return TotalMoney;
    }

    public void setEnterFreeTime(Integer enterFreeTime) {
        EnterFreeTime = enterFreeTime;
    }

    public void setEnterTime(String enterTime) {
        EnterTime = enterTime;
    }

    public void setFreeMoney(Integer freeMoney) {
        FreeMoney = freeMoney;
    }

    public void setLockStatus(Integer lockStatus) {
        LockStatus = lockStatus;
    }

    public void setPaidMoney(Integer paidMoney) {
        PaidMoney = paidMoney;
    }

    public void setParkOrder(String parkOrder) {
        ParkOrder = parkOrder;
    }

    public void setParkSerial(String parkSerial) {
        ParkSerial = parkSerial;
    }

    public void setParkingTime(Integer parkingTime) {
        ParkingTime = parkingTime;
    }

    public void setPassport(String passport) {
        Passport = passport;
    }

    public void setPayMoney(Integer payMoney) {
        PayMoney = payMoney;
    }

    public void setPlate(String plate) {
        Plate = plate;
    }

    public void setReservedTime(Integer reservedTime) {
        ReservedTime = reservedTime;
    }

    public void setTotalMoney(Integer totalMoney) {
        TotalMoney = totalMoney;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
