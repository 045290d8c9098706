/*
 * Wraps a ListWorkReportsResponse, which holds a page of WorkReportDTO entries and a next anchor,
 * inside RestResponseBase; the payload is null until set.
 */
package com.taltevo.rest.workReport;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListWorkReportsResponse.
 */
public class ListActiveWorkReportsRestResponse extends RestResponseBase {
    public ListWorkReportsResponse response;

    public ListWorkReportsResponse getResponse() {
        return response;
    }

    public void setResponse(ListWorkReportsResponse response) {
        this.response = response;
    }
}
