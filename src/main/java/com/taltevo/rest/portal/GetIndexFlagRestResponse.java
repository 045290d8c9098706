package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Carries a GetIndexFlagResponse payload in a RestResponseBase reply; getResponse returns the last
 * value passed to setResponse, or null.
 */
public class GetIndexFlagRestResponse extends RestResponseBase {
   private GetIndexFlagResponse response;

    public GetIndexFlagResponse getResponse() {
        return response;
    }

    public void setResponse(GetIndexFlagResponse response) {
        this.response = response;
    }
}
