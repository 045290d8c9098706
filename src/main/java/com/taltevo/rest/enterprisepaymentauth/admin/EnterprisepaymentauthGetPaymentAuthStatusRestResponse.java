/*
 * Admin reply built on RestResponseBase whose payload is a GetEmployeePaymentAuthStatusResponse
 * from the parent package.
 */
package com.taltevo.rest.enterprisepaymentauth.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisepaymentauth.GetEmployeePaymentAuthStatusResponse;

public class EnterprisepaymentauthGetPaymentAuthStatusRestResponse extends RestResponseBase {
    /**
     * Holds whatever setResponse last stored, and is null before the first call.
     */
    private GetEmployeePaymentAuthStatusResponse response;

    public GetEmployeePaymentAuthStatusResponse getResponse() {
        return response;
    }

    public void setResponse(GetEmployeePaymentAuthStatusResponse response) {
        this.response = response;
    }
}
