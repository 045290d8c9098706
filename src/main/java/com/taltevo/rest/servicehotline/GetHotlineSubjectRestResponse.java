/*
 * Pairs the common RestResponseBase envelope with a GetHotlineSubjectResponse payload, stored by
 * reference and null until setResponse is called.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is GetHotlineSubjectResponse.
 */
public class GetHotlineSubjectRestResponse extends RestResponseBase {
    public GetHotlineSubjectResponse response;

    public GetHotlineSubjectResponse getResponse() {
        return response;
    }

    public void setResponse(GetHotlineSubjectResponse response) {
        this.response = response;
    }
}
