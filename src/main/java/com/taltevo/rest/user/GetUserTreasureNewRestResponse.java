/*
 * Wraps a GetUserTreasureNewResponse in the RestResponseBase envelope, exposed through the public
 * response field and its accessors.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is GetUserTreasureNewResponse.
 */
public class GetUserTreasureNewRestResponse extends RestResponseBase {
    public GetUserTreasureNewResponse response;

    public GetUserTreasureNewResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserTreasureNewResponse response) {
        this.response = response;
    }
}
