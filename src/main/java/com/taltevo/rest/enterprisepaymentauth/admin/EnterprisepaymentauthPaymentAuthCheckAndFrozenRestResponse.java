/*
 * Admin RestResponseBase reply whose payload is a PaymentAuthCheckAndFrozenResponse imported from
 * the parent package.
 */
package com.taltevo.rest.enterprisepaymentauth.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisepaymentauth.PaymentAuthCheckAndFrozenResponse;

public class EnterprisepaymentauthPaymentAuthCheckAndFrozenRestResponse extends RestResponseBase {
    /**
     * Null until setResponse stores a value, and later calls replace it.
     */
    private PaymentAuthCheckAndFrozenResponse response;

    public PaymentAuthCheckAndFrozenResponse getResponse() {
        return response;
    }

    public void setResponse(PaymentAuthCheckAndFrozenResponse response) {
        this.response = response;
    }
}
