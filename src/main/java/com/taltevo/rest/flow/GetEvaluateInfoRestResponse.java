package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get evaluate info request.
 */
public class GetEvaluateInfoRestResponse extends RestResponseBase {
    /**
     * Payload carried beside the fields inherited from RestResponseBase; null until set.
     */
    public FlowEvaluateDTO response;

    public FlowEvaluateDTO getResponse() {
        return response;
    }

    public void setResponse(FlowEvaluateDTO response) {
        this.response = response;
    }
}
