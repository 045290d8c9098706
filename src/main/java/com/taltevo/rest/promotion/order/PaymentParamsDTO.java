/*
 * Holds four string parameters of a payment method: payType, acct, vspCusid and
 * paymentExtendInfoParamsJson, and PayMethodDTO embeds one. Each value is a plain String that this
 * class neither parses nor checks.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

/**
 * Parameters of a payment method that the client hands on when it pays.
 */
public class PaymentParamsDTO {
    public String payType;
    public String acct;
    public String vspCusid;
    /**
     * Kept as raw text; malformed content passes through this class untouched.
     */
    public String paymentExtendInfoParamsJson;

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

    public String getPaymentExtendInfoParamsJson() {
        return paymentExtendInfoParamsJson;
    }

    public void setPaymentExtendInfoParamsJson(String paymentExtendInfoParamsJson) {
        this.paymentExtendInfoParamsJson = paymentExtendInfoParamsJson;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
