/*
 * Wraps a ListReceiptDetailsReportResponse as the payload of a RestResponseBase, adding only the
 * response field and its accessors.
 */
package com.taltevo.rest.report;

import com.taltevo.rest.RestResponseBase;

public class ListReceiptDetailsReportRestResponse extends RestResponseBase {

    public ListReceiptDetailsReportResponse response;

    public ListReceiptDetailsReportRestResponse() {
    }

    public ListReceiptDetailsReportResponse getResponse() {
        return response;
    }

    public void setResponse(ListReceiptDetailsReportResponse response) {
        this.response = response;
    }
}
