package com.taltevo.rest.order;

import com.taltevo.util.StringHelper;

/**
 * Data of a payment params.
 */
public class PaymentParamsDTO {
    public String payType;
    public String acct;
    public String vspCusid;
    public Object paymentExtendInfoParams;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getAcct() {
        return acct;
    }

    public void setAcct(String acct) {
        this.acct = acct;
    }

    public String getVspCusid() {
        return vspCusid;
    }

    public void setVspCusid(String vspCusid) {
        this.vspCusid = vspCusid;
    }

    public Object getPaymentExtendInfoParams() {
        return paymentExtendInfoParams;
    }

    public void setPaymentExtendInfoParams(Object paymentExtendInfoParams) {
        this.paymentExtendInfoParams = paymentExtendInfoParams;
    }

    /**
     * The extend info params as JSON, as the pay request sends them; null when there are none.
     */
    public String getPaymentExtendInfoParamsJson() {
        return paymentExtendInfoParams == null ? null : StringHelper.toJsonString(paymentExtendInfoParams);
    }
}
