/*
 * Carries a ListEmployeePaymentLimitChangeLogsResponse as the payload of a RestResponseBase reply,
 * and the field stays null until setResponse is called.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.rest.RestResponseBase;

public class ListEmployeePaymentLimitChangeLogsRestResponse extends RestResponseBase {
    private ListEmployeePaymentLimitChangeLogsResponse response;

    public ListEmployeePaymentLimitChangeLogsResponse getResponse() {
        return response;
    }

    public void setResponse(ListEmployeePaymentLimitChangeLogsResponse response) {
        this.response = response;
    }
}
