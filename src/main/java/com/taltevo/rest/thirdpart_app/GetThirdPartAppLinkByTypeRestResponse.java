/*
 * Envelope that adds a GetThirdPartAppLinkByTypeResponse payload to what RestResponseBase
 * provides. The payload stays null until setResponse is called.
 */
package com.taltevo.rest.thirdpart_app;

import com.taltevo.rest.RestResponseBase;

public class GetThirdPartAppLinkByTypeRestResponse extends RestResponseBase {
    public GetThirdPartAppLinkByTypeResponse response;

    public GetThirdPartAppLinkByTypeResponse getResponse() {
        return response;
    }

    public void setResponse(GetThirdPartAppLinkByTypeResponse response) {
        this.response = response;
    }
}
