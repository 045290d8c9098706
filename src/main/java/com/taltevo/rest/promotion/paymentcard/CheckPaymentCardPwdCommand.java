/*
 * Holds a business system id, a pay user token and a pwd string. The setters store values
 * unchanged, and toString returns StringHelper.toJsonString of this object.
 */
package com.taltevo.rest.promotion.paymentcard;

import com.taltevo.util.StringHelper;

public class CheckPaymentCardPwdCommand {
    public Long businessSystemId;
    public String payUserToken;
    //密码需要加密传送
    public String pwd;

    public Long getBusinessSystemId() {
        return businessSystemId;
    }

    public String getPayUserToken() {
        return payUserToken;
    }

    public String getPwd() {
        return pwd;
    }

    public void setBusinessSystemId(Long businessSystemId) {
        this.businessSystemId = businessSystemId;
    }

    public void setPayUserToken(String payUserToken) {
        this.payUserToken = payUserToken;
    }

    /**
     * Stores the string as received; no encryption or decoding happens in this class.
     */
    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
