package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

/**
 * Data of a pay method.
 */
public class PayMethodDTO {
    public String paymentParams;

    public String getPaymentParams() {
        return paymentParams;
    }

    public void setPaymentParams(String paymentParams) {
        this.paymentParams = paymentParams;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
