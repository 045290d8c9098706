/*
 * Wraps a ListBusinesseReceivableReportResponse payload in a RestResponseBase subclass, exposed as
 * the single response field with a plain getter and setter.
 */
package com.taltevo.rest.report;

import com.taltevo.rest.RestResponseBase;

public class ListBusinessReceivableReportRestResponse extends RestResponseBase {
    public ListBusinesseReceivableReportResponse response;

    public ListBusinesseReceivableReportResponse getResponse() {
        return response;
    }

    public void setResponse(ListBusinesseReceivableReportResponse response) {
        this.response = response;
    }
}
