/*
 * RestResponseBase envelope whose payload is a GetThirdPartAppLinkResponse, the wrapper around one
 * ThirdPartAppLinkDTO. It declares no toString of its own.
 */
package com.taltevo.rest.thirdpart_app;

import com.taltevo.rest.RestResponseBase;

public class GetThirdPartAppRestResponse extends RestResponseBase {
    public GetThirdPartAppLinkResponse response;

    public GetThirdPartAppLinkResponse getResponse() {
        return response;
    }

    public void setResponse(GetThirdPartAppLinkResponse response) {
        this.response = response;
    }
}
