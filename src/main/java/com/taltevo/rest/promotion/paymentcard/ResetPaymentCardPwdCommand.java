/*
 * Holds a business system id, a pay user token, and the old and new password strings. The setters
 * store values unchanged, and toString returns StringHelper.toJsonString of this object.
 */
package com.taltevo.rest.promotion.paymentcard;

import com.taltevo.util.StringHelper;

public class ResetPaymentCardPwdCommand {
    public Long businessSystemId;
    public String payUserToken;
    //修改密码需要加密传送
    public String oldPwd;
    //修改密码需要加密传送
    public String newPwd;

    public Long getBusinessSystemId() {
        return businessSystemId;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public String getPayUserToken() {
        return payUserToken;
    }

    public void setBusinessSystemId(Long businessSystemId) {
        this.businessSystemId = businessSystemId;
    }

    /**
     * Neither setter compares oldPwd with newPwd, so equal or null values are stored as given.
     */
    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setPayUserToken(String payUserToken) {
        this.payUserToken = payUserToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
