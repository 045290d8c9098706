/*
 * Adds a typed GetHotTagRequiredFlagResponse payload to RestResponseBase; response stays null
 * until setResponse is called.
 */
package com.taltevo.rest.hotTag;

import com.taltevo.rest.RestResponseBase;

public class GetHotTagRequiredFlagRestResponse extends RestResponseBase {
    
    public GetHotTagRequiredFlagResponse response;

    public GetHotTagRequiredFlagResponse getResponse() {
        return response;
    }

    public void setResponse(GetHotTagRequiredFlagResponse response) {
        this.response = response;
    }
}
