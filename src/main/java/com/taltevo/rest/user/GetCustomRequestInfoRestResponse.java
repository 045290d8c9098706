/*
 * Extends RestResponseBase with a response field of type GetRequestInfoResponse, which comes from
 * the yellowPage package rather than this one.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.GetRequestInfoResponse;

/**
 * REST envelope whose payload is GetRequestInfoResponse.
 */
public class GetCustomRequestInfoRestResponse extends RestResponseBase {
    public GetRequestInfoResponse response;

    public GetRequestInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetRequestInfoResponse response) {
        this.response = response;
    }
}
