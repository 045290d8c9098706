/*
 * Wraps a ListEnterprisePaymentAuthOfEmployeesResponse from the parent package as the body of an
 * admin RestResponseBase reply.
 */
package com.taltevo.rest.enterprisepaymentauth.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisepaymentauth.ListEnterprisePaymentAuthOfEmployeesResponse;

public class EnterprisepaymentauthListPaymentAuthOfEmployeesRestResponse extends RestResponseBase {
    /**
     * Holds the last value passed to setResponse, and is null before any call.
     */
    private ListEnterprisePaymentAuthOfEmployeesResponse response;

    public ListEnterprisePaymentAuthOfEmployeesResponse getResponse() {
        return response;
    }

    public void setResponse(ListEnterprisePaymentAuthOfEmployeesResponse response) {
        this.response = response;
    }
}
