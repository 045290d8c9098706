/*
 * Records the outcome of importing one user row: the phone number and user name from that row, a
 * status of 0 for success or 1 for failure, and on failure a byte error code and message. Rows of
 * this type fill the list in ImportUserResultDTO, and toString returns the row as JSON.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

import com.taltevo.util.StringHelper;

public class UserResultDTO {

    public String phoneNumber;

    public String userName;

    //0：成功，1：失败
    public Byte status;

    /**
     * Kept apart from status, so a failed row can carry both the failure flag and a specific
     * reason code next to errorInfo.
     */
    public Byte errorCode;

    public String errorInfo;

    public Byte getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Byte getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public void setErrorCode(Byte errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
