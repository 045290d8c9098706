/*
 * Wraps a ListRentDetailReportResponse as the payload of a RestResponseBase, adding only the
 * response field and its accessors.
 */
package com.taltevo.rest.report;

import com.taltevo.rest.RestResponseBase;

public class ListRentDetailReportRestResponse extends RestResponseBase {

    public ListRentDetailReportResponse response;

    public ListRentDetailReportRestResponse() {
    }

    public ListRentDetailReportResponse getResponse() {
        return response;
    }

    public void setResponse(ListRentDetailReportResponse response) {
        this.response = response;
    }
}
