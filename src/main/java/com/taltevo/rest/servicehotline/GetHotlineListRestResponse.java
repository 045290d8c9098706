/*
 * Wraps a GetHotlineListResponse payload in the shared RestResponseBase envelope; the response
 * field stays null until set, and the getter returns the stored object itself.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is GetHotlineListResponse.
 */
public class GetHotlineListRestResponse extends RestResponseBase {
    public GetHotlineListResponse response;

    public GetHotlineListResponse getResponse() {
        return response;
    }

    public void setResponse(GetHotlineListResponse response) {
        this.response = response;
    }
}
