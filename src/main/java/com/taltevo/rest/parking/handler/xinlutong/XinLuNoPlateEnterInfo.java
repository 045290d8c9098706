/*
 * Describes an entry result for a vehicle without a plate: enter time, gate name and park serial,
 * added to the response fields of XinLuTongRespEntry. It redeclares ErrorMessage, ParkId and
 * Status, which hides the inherited fields of the same names. It also overrides their getters and
 * setters so that they use its own copies.
 */
package com.taltevo.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>EnterTime: 到场时间</li>
 * <li>ParkId: 停车场ID</li>
 * <li>ParkSerial: 用户所在停车场流水号</li>
 * <li>ErrorMessage: 错误消息</li>
 * <li>Status: 状态</li>
 * <li>GateName: 闸机名称</li>
 * </ul>
 */
public class XinLuNoPlateEnterInfo extends XinLuTongRespEntry {
    public String EnterTime;
    /**
     * Field access is bound by static type. Code that holds this object as a XinLuTongRespEntry
     * and reads ErrorMessage, ParkId or Status directly gets the superclass fields, which the
     * overridden setters never write.
     */
    public String ErrorMessage;
    public String GateName;
    public String ParkId;
    public String ParkSerial;
    public Integer Status;

    public String getEnterTime() {
        return EnterTime;
    }

    @Override
    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getGateName() {
        return GateName;
    }

    @Override
    public String getParkId() {
        return ParkId;
    }

    public String getParkSerial() {
        return ParkSerial;
    }

    @Override
    public Integer getStatus() {
        return Status;
    }

    public void setEnterTime(String enterTime) {
        EnterTime = enterTime;
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setGateName(String gateName) {
        GateName = gateName;
    }

    @Override
    public void setParkId(String parkId) {
        ParkId = parkId;
    }

    public void setParkSerial(String parkSerial) {
        ParkSerial = parkSerial;
    }

    @Override
    public void setStatus(Integer status) {
        Status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
