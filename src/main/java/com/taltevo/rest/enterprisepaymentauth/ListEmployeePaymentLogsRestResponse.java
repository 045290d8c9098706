/*
 * Holds a ListEmployeePaymentLogsResponse as the body of a RestResponseBase reply, and getResponse
 * returns null until setResponse stores one.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.rest.RestResponseBase;

public class ListEmployeePaymentLogsRestResponse extends RestResponseBase {
    private ListEmployeePaymentLogsResponse response;

    public ListEmployeePaymentLogsResponse getResponse() {
        return response;
    }

    public void setResponse(ListEmployeePaymentLogsResponse response) {
        this.response = response;
    }
}
