/*
 * Wraps a GetEmployeePaymentAuthDetailResponse in the shared RestResponseBase reply and exposes it
 * through a plain getter and setter pair.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.rest.RestResponseBase;

public class GetEmployeePaymentAuthDetailRestResponse extends RestResponseBase {
    private GetEmployeePaymentAuthDetailResponse response;

    public GetEmployeePaymentAuthDetailResponse getResponse() {
        return response;
    }

    public void setResponse(GetEmployeePaymentAuthDetailResponse response) {
        this.response = response;
    }
}
