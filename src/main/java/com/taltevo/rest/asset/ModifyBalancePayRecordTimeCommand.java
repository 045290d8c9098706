/*
 * Carries a bill ID and a payment time as a mutable bean; the payment time stays a raw string that
 * is never parsed or checked here, and toString passes the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class ModifyBalancePayRecordTimeCommand {
    public Long billId;
    public String paymentTime;

    public Long getBillId() {
        return billId;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
