package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get flow case count request.
 */
public class GetFlowCaseCountRestResponse extends RestResponseBase {
    /**
     * Wraps the count in GetFlowCaseCountResponse, so readers go through response.count.
     */
    public GetFlowCaseCountResponse response;

    public GetFlowCaseCountResponse getResponse() {
        return response;
    }

    public void setResponse(GetFlowCaseCountResponse response) {
        this.response = response;
    }
}
