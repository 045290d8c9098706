/*
 * Holds the fields of an inbound status update as strings: which application it concerns, the new
 * status and its code, plus an optional message and send time.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * Every value is a String, including the status code, so any numeric or date meaning is left to
 * whoever reads it.
 */
public class GangwanyijiaApartThirdCallbackCommand {

    /**
     * <p>业务系统对接第三方异步回调</p>
     */
    @NotNull
    public String apartmentApplyNo;

    /**
     * 回调申请状态
     */
    @NotNull
    public String applyStatus;

    /**
     * 回调状态编码
     */
    @NotNull
    public String applyStatusCode;
    public String message;
    public String sendTime;

    public String getApartmentApplyNo() {
        return apartmentApplyNo;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getApplyStatusCode() {
        return applyStatusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setApartmentApplyNo(String apartmentApplyNo) {
        this.apartmentApplyNo = apartmentApplyNo;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setApplyStatusCode(String applyStatusCode) {
        this.applyStatusCode = applyStatusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
