/*
 * Wraps the same ListWorkReportsValResponse payload type as the received-reports response, so both
 * are filled and read the same way; the payload starts null.
 */
package com.taltevo.rest.workReport;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListWorkReportsValResponse.
 */
public class ListSubmittedWorkReportsValRestResponse extends RestResponseBase {
    public ListWorkReportsValResponse response;

    public ListWorkReportsValResponse getResponse() {
        return response;
    }

    public void setResponse(ListWorkReportsValResponse response) {
        this.response = response;
    }
}
