/*
 * REST envelope around GetFlowCaseDetailForPrintResponse, so the print rows sit one level below
 * the response field.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

public class GetFlowCaseDetailForPrintRestResponse extends RestResponseBase {

    public GetFlowCaseDetailForPrintResponse response;

    public GetFlowCaseDetailForPrintResponse getResponse() {
        return response;
    }

    public void setResponse(GetFlowCaseDetailForPrintResponse response) {
        this.response = response;
    }
}
