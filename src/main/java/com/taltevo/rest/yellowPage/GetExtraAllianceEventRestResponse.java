/*
 * Wraps a GetExtraAllianceEventResponse, whose event field holds an ExtraAllianceEventDTO, inside
 * RestResponseBase; the outer payload is null until set.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is GetExtraAllianceEventResponse.
 */
public class GetExtraAllianceEventRestResponse extends RestResponseBase {
    public GetExtraAllianceEventResponse response;

    public GetExtraAllianceEventResponse getResponse() {
        return response;
    }

    public void setResponse(GetExtraAllianceEventResponse response) {
        this.response = response;
    }
}
