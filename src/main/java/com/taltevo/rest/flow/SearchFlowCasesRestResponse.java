package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the search flow cases request.
 */
public class SearchFlowCasesRestResponse extends RestResponseBase {
    /**
     * Payload of the reply; it is null until set, so check it before reading flowCases.
     */
    public SearchFlowCaseResponse response;

    public SearchFlowCaseResponse getResponse() {
        return response;
    }

    public void setResponse(SearchFlowCaseResponse response) {
        this.response = response;
    }
}
