/*
 * Wraps a ListFinanceReceivableReportResponse in a RestResponseBase subclass using one response
 * field with a direct getter and setter.
 */
package com.taltevo.rest.report;

import com.taltevo.rest.RestResponseBase;

public class ListFinanceReceivableReportRestResponse extends RestResponseBase {
    public ListFinanceReceivableReportResponse response;

    public ListFinanceReceivableReportResponse getResponse() {
        return response;
    }

    public void setResponse(ListFinanceReceivableReportResponse response) {
        this.response = response;
    }
}
