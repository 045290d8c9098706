package com.taltevo.rest.payment_application;

import com.taltevo.util.StringHelper;

/**
 * Reply of the list payment application by contract call.
 */
public class ListPaymentApplicationByContractResponse {

    /**
     * Same text form as the other replies: StringHelper.toJsonString of this object.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
