/*
 * Describes a monthly card: owner, mobile number, plate, car type and its memo, balance, charge
 * price, and start and end times, added to the response fields from XinLuTongRespEntry. Money and
 * type values are Integers, times are Strings, and nothing is parsed or checked. All fields are
 * public and mirrored by getters and setters, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>Balance: 余额</li>
 *     <li>CarOwner: 车主</li>
 *     <li>CarType: 车类型(可用值:2月租紧急,3月租常规,4免费车,5小时公告,6贵宾车)</li>
 *     <li>CarTypeMemo: 类型备注</li>
 *     <li>ChargePrice: 收费价格</li>
 *     <li>EndTime: 到期时间</li>
 *     <li>Mobile: 联系电话</li>
 *     <li>Plate: 车牌号码</li>
 *     <li>StartTime: 起始时间</li>
 * </ul>
 */
public class XinLuTongMonthCardInfo extends XinLuTongRespEntry {
    public Integer Balance;
    public String CarOwner;
    /**
     * A plain Integer code that the class accepts at any value, so the caller must check it
     * against a known set of types.
     */
    public Integer CarType;
    public String CarTypeMemo;
    public Integer ChargePrice;
    /**
     * Start and end times stay as text, so telling whether the card has expired means parsing
     * them, and a null EndTime cannot be compared.
     */
    public String EndTime;
    public String Mobile;
    public String Plate;
    public String StartTime;

    public Integer getBalance() {
        return Balance;
    }

    public String getCarOwner() {
        return CarOwner;
    }

    public Integer getCarType() {
        return CarType;
    }

    public String getCarTypeMemo() {
        return CarTypeMemo;
    }

    public Integer getChargePrice() {
        return ChargePrice;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getPlate() {
        return Plate;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setBalance(Integer balance) {
        Balance = balance;
    }

    public void setCarOwner(String carOwner) {
        CarOwner = carOwner;
    }

    public void setCarType(Integer carType) {
        CarType = carType;
    }

    public void setCarTypeMemo(String carTypeMemo) {
        CarTypeMemo = carTypeMemo;
    }

    public void setChargePrice(Integer chargePrice) {
        ChargePrice = chargePrice;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setPlate(String plate) {
        Plate = plate;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
