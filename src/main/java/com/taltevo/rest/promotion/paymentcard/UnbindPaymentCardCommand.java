/*
 * Holds a business system id, the unbindPayUserToken and a pwd string as public fields with
 * pass-through accessors. It does not override toString, so printing it yields Object's default
 * text.
 */
package com.taltevo.rest.promotion.paymentcard;

public class UnbindPaymentCardCommand {
    public Long businessSystemId;

    public String unbindPayUserToken;

    //加密传送
    public String pwd;

    public Long getBusinessSystemId() {
        return businessSystemId;
    }

    public String getPwd() {
        return pwd;
    }

    public String getUnbindPayUserToken() {
        return unbindPayUserToken;
    }

    public void setBusinessSystemId(Long businessSystemId) {
        this.businessSystemId = businessSystemId;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setUnbindPayUserToken(String unbindPayUserToken) {
        this.unbindPayUserToken = unbindPayUserToken;
    }
}
