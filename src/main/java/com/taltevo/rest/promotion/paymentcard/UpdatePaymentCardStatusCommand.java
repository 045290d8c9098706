/*
 * Holds a business system id, a pay user token, an operation code and a pwd string as public
 * fields with plain accessors. toString is not overridden, so it prints Object's default text.
 */
package com.taltevo.rest.promotion.paymentcard;

public class UpdatePaymentCardStatusCommand {
    public Long businessSystemId;
    public String payUserToken;
    //1-启用，2-禁用
    public Integer cardOperateType;
    //加密传送
    public String pwd;

    public Long getBusinessSystemId() {
        return businessSystemId;
    }

    public Integer getCardOperateType() {
        return cardOperateType;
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

    public void setCardOperateType(Integer cardOperateType) {
        this.cardOperateType = cardOperateType;
    }

    public void setPayUserToken(String payUserToken) {
        this.payUserToken = payUserToken;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
