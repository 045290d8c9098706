/*
 * Wraps a GetUserTreasureForRuiAnResponse in the RestResponseBase envelope; the payload sits in
 * the public response field and stays null until set.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is GetUserTreasureForRuiAnResponse.
 */
public class GetUserTreasureForRuiAnRestResponse extends RestResponseBase {
    public GetUserTreasureForRuiAnResponse response;

    public GetUserTreasureForRuiAnResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserTreasureForRuiAnResponse response) {
        this.response = response;
    }
}
