/*
 * Holds a LaunchPadLayoutDTO as the response payload, shaped like the service market layout
 * response, on top of the common RestResponseBase fields.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.rest.RestResponseBase;

public class GetWorkPlatformLayoutRestResponse extends RestResponseBase {

    public LaunchPadLayoutDTO response;

    public GetWorkPlatformLayoutRestResponse() {
    }

    public LaunchPadLayoutDTO getResponse() {
        return response;
    }

    public void setResponse(LaunchPadLayoutDTO response) {
        this.response = response;
    }
}
