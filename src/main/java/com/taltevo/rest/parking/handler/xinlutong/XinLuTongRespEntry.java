/*
 * Base response fields shared by several xinlutong result classes: an error message, a park id and
 * an Integer Status.
 */
package com.taltevo.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>ErrorMessage: 错误提示信息</li>
 *     <li>ParkId: 停车场ID </li>
 * 	   <li>Status: 接口请求状态，0代表失败，1代表成功</li>
 * </ul>
 */
public class XinLuTongRespEntry {
    public String ErrorMessage;
    public String ParkId;
    /**
     * Status is boxed, so a response without a status leaves it null. In that case, comparing it
     * with an int literal such as == 1 unboxes it and throws NullPointerException.
     */
    public Integer Status;

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getParkId() {
        return ParkId;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setParkId(String parkId) {
        ParkId = parkId;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
