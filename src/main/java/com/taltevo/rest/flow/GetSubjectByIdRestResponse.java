package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get subject by id request.
 */
public class GetSubjectByIdRestResponse extends RestResponseBase {
    /**
     * Private, so it is reachable only through the accessors.
     */
    private FlowSubjectDTO response;

    public FlowSubjectDTO getResponse() {
        return response;
    }

    public void setResponse(FlowSubjectDTO response) {
        this.response = response;
    }
}
