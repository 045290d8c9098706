/*
 * Groups a business system id, pay user token, new password and verification code as public fields
 * with pass-through accessors. Unlike the reset command, it carries a verification code instead of
 * the old password.
 */
package com.taltevo.rest.promotion.paymentcard;

import com.taltevo.util.StringHelper;

public class ForgotPaymentCardPwdCommand {

    public Long businessSystemId;

    public String payUserToken;

    public String newPwd;

    public String verificationCode;

    public Long getBusinessSystemId() {
        return businessSystemId;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public String getPayUserToken() {
        return payUserToken;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setBusinessSystemId(Long businessSystemId) {
        this.businessSystemId = businessSystemId;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setPayUserToken(String payUserToken) {
        this.payUserToken = payUserToken;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    /**
     * The text comes from StringHelper.toJsonString applied to this object, so it follows whatever
     * that helper emits for these four fields.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
