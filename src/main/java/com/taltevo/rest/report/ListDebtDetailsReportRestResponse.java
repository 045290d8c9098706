/*
 * Wraps a ListDebtDetailsReportResponse in a RestResponseBase subclass through one response field
 * with a direct getter and setter.
 */
package com.taltevo.rest.report;

import com.taltevo.rest.RestResponseBase;

public class ListDebtDetailsReportRestResponse extends RestResponseBase {
    public ListDebtDetailsReportResponse response;

    public ListDebtDetailsReportResponse getResponse() {
        return response;
    }

    public void setResponse(ListDebtDetailsReportResponse response) {
        this.response = response;
    }
}
