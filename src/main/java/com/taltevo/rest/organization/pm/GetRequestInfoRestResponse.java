package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get request info request.
 */
public class GetRequestInfoRestResponse extends RestResponseBase {
    /**
     * The payload is the status-and-text pair from GetRequestInfoResponse, and it may be null.
     */
    public GetRequestInfoResponse response;

    public GetRequestInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetRequestInfoResponse response) {
        this.response = response;
    }
}
