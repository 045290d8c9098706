/*
 * Wraps a LaunchPadLayoutDTO as the response payload on top of RestResponseBase; the field is
 * public, so it can be filled directly or through setResponse.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.rest.RestResponseBase;

public class GetServiceMarketLayoutRestResponse extends RestResponseBase {

    public LaunchPadLayoutDTO response;

    public GetServiceMarketLayoutRestResponse() {
    }

    public LaunchPadLayoutDTO getResponse() {
        return response;
    }

    public void setResponse(LaunchPadLayoutDTO response) {
        this.response = response;
    }
}
