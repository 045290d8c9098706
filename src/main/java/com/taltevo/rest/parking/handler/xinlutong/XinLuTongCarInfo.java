/*
 * Records one vehicle's passage through the car park: entry and exit gate names, image paths,
 * operators and times, plus serial number, parking time, plate, temporary plate, plate colour, car
 * type and money totals. It extends XinLuTongRespEntry, so each instance also carries
 * ErrorMessage, ParkId and Status. Instances appear as list elements in XinLuTongInOutRecord.
 * Every field is public and mirrored by a getter and setter, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 *     <li>CarType: 车辆类型</li>
 *     <li>CarTypeMemo: 车辆类型信息</li>
 *     <li>EnterGateName: 进场枪名称</li>
 *     <li>EnterImagePath: 进场图片路径</li>
 *     <li>EnterOperator: 进场时操作员</li>
 *     <li>EnterTime: 进场时间</li>
 *     <li>FreeMoney: 免费金额</li>
 *     <li>LeaveGateName: 出场枪名称</li>
 *     <li>LeaveImagePath: 出场图片路径</li>
 *     <li>LeaveOperator: 出场操作员</li>
 *     <li>LeaveTime: 出场时间</li>
 *     <li>ParkSerial: 停车场流水号</li>
 *     <li>ParkTime: 停车时长</li>
 *     <li>Passport: 临牌</li>
 *     <li>PayMents: 缴费信息</li>
 *     <li>Plate: 正牌</li>
 *     <li>PlateColor: 车牌类型</li>
 *     <li>TotalMoney: 总金额</li>
 * </ul>
 */
public class XinLuTongCarInfo extends XinLuTongRespEntry {
    /**
     * The numeric fields here are boxed Integers, so any of them may be null when the source
     * omitted it. Unboxing a null to int throws NullPointerException.
     */
    public Integer CarType;
    public String CarTypeMemo;
    public String EnterGateName;
    public String EnterImagePath;
    public String EnterOperator;
    /**
     * Entry and leave times are Strings and are not parsed here, so working out a duration from
     * them needs a parse by the caller. ParkTime is held separately as an Integer and is not
     * derived from them.
     */
    public String EnterTime;
    /**
     * FreeMoney and TotalMoney are Integers with no unit conversion, and nothing here relates them
     * to each other or to PayMents.
     */
    public Integer FreeMoney;
    public String LeaveGateName;
    public String LeaveImagePath;
    public String LeaveOperator;
    public String LeaveTime;
    public String ParkSerial;
    public Integer ParkTime;
    public String Passport;
    /**
     * The element type is Object, so callers must cast or inspect each payment entry. The setter
     * stores the given list reference without copying it or checking it for null.
     */
    public List<Object> PayMents;
    public String Plate;
    public Integer PlateColor;
    public Integer TotalMoney;

    public Integer getCarType() {
        return CarType;
    }

    public String getCarTypeMemo() {
        return CarTypeMemo;
    }

    public String getEnterGateName() {
        return EnterGateName;
    }

    public String getEnterImagePath() {
        return EnterImagePath;
    }

    public String getEnterOperator() {
        return EnterOperator;
    }

    public String getEnterTime() {
        return EnterTime;
    }

    public Integer getFreeMoney() {
        return FreeMoney;
    }

    public String getLeaveGateName() {
        return LeaveGateName;
    }

    public String getLeaveImagePath() {
        return LeaveImagePath;
    }

    public String getLeaveOperator() {
        return LeaveOperator;
    }

    public String getLeaveTime() {
        return LeaveTime;
    }

    public String getParkSerial() {
        return ParkSerial;
    }

    public Integer getParkTime() {
        return ParkTime;
    }

    public String getPassport() {
        return Passport;
    }

    public List<Object> getPayMents() {
        return PayMents;
    }

    public String getPlate() {
        return Plate;
    }

    public Integer getPlateColor() {
        return PlateColor;
    }

    public Integer getTotalMoney() {
        return TotalMoney;
    }

    /**
     * The setters assign the capitalised field without this because the parameter differs in case.
     * Renaming a parameter to the field's exact name would turn the assignment into a
     * self-assignment and leave the field unchanged.
     */
    public void setCarType(Integer carType) {
        CarType = carType;
    }

    public void setCarTypeMemo(String carTypeMemo) {
        CarTypeMemo = carTypeMemo;
    }

    public void setEnterGateName(String enterGateName) {
        EnterGateName = enterGateName;
    }

    public void setEnterImagePath(String enterImagePath) {
        EnterImagePath = enterImagePath;
    }

    public void setEnterOperator(String enterOperator) {
        EnterOperator = enterOperator;
    }

    public void setEnterTime(String enterTime) {
        EnterTime = enterTime;
    }

    public void setFreeMoney(Integer freeMoney) {
        FreeMoney = freeMoney;
    }

    public void setLeaveGateName(String leaveGateName) {
        LeaveGateName = leaveGateName;
    }

    public void setLeaveImagePath(String leaveImagePath) {
        LeaveImagePath = leaveImagePath;
    }

    public void setLeaveOperator(String leaveOperator) {
        LeaveOperator = leaveOperator;
    }

    public void setLeaveTime(String leaveTime) {
        LeaveTime = leaveTime;
    }

    public void setParkSerial(String parkSerial) {
        ParkSerial = parkSerial;
    }

    public void setParkTime(Integer parkTime) {
        ParkTime = parkTime;
    }

    public void setPassport(String passport) {
        Passport = passport;
    }

    public void setPayMents(List<Object> payMents) {
        PayMents = payMents;
    }

    public void setPlate(String plate) {
        Plate = plate;
    }

    public void setPlateColor(Integer plateColor) {
        PlateColor = plateColor;
    }

    public void setTotalMoney(Integer totalMoney) {
        TotalMoney = totalMoney;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
