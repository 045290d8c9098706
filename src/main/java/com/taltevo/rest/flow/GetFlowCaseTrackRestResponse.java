package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get flow case track request.
 */
public class GetFlowCaseTrackRestResponse extends RestResponseBase {
    /**
     * The track's lanes are reached through response.lanes; null until set.
     */
    public FlowCaseTrackDTO response;

    public FlowCaseTrackDTO getResponse() {
        return response;
    }

    public void setResponse(FlowCaseTrackDTO response) {
        this.response = response;
    }
}
