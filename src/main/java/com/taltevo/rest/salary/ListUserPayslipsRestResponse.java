/*
 * Extends RestResponseBase with one response field carrying a ListUserPayslipsResponse, so the
 * payslip years sit two levels below the envelope.
 */
package com.taltevo.rest.salary;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListUserPayslipsResponse.
 */
public class ListUserPayslipsRestResponse extends RestResponseBase {
    public ListUserPayslipsResponse response;

    public ListUserPayslipsResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserPayslipsResponse response) {
        this.response = response;
    }
}
