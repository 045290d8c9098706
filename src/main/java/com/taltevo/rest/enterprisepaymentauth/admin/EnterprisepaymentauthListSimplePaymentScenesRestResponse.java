/*
 * Admin reply that wraps a ListPaymentScenesResponse from the parent package, not
 * ListEnterprisePaymentScenesResponse, inside RestResponseBase.
 */
package com.taltevo.rest.enterprisepaymentauth.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisepaymentauth.ListPaymentScenesResponse;

public class EnterprisepaymentauthListSimplePaymentScenesRestResponse extends RestResponseBase {
    /**
     * Stays null until setResponse assigns it.
     */
    private ListPaymentScenesResponse response;

    public ListPaymentScenesResponse getResponse() {
        return response;
    }

    public void setResponse(ListPaymentScenesResponse response) {
        this.response = response;
    }
}
