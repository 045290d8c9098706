/*
 * Wraps a ListDepositDetailsReportResponse in a RestResponseBase subclass through a single
 * response field with a plain getter and setter.
 */
package com.taltevo.rest.report;

import com.taltevo.rest.RestResponseBase;

public class ListDepositDetailsReportRestResponse extends RestResponseBase {
    public ListDepositDetailsReportResponse response;

    public ListDepositDetailsReportResponse getResponse() {
        return response;
    }

    public void setResponse(ListDepositDetailsReportResponse response) {
        this.response = response;
    }
}
