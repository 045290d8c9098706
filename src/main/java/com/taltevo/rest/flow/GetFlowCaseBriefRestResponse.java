package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get flow case brief request.
 */
public class GetFlowCaseBriefRestResponse extends RestResponseBase {
    /**
     * FlowCaseBriefDTO is held by reference; null until set.
     */
    public FlowCaseBriefDTO response;

    public FlowCaseBriefDTO getResponse() {
        return response;
    }

    public void setResponse(FlowCaseBriefDTO response) {
        this.response = response;
    }
}
