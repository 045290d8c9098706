package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

/**
 * Data of a pay method.
 */
public class PayMethodDTO {
    public PaymentParamsDTO paymentParams;

    public PaymentParamsDTO getPaymentParams() {
        return paymentParams;
    }

    public void setPaymentParams(PaymentParamsDTO paymentParams) {
        this.paymentParams = paymentParams;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
