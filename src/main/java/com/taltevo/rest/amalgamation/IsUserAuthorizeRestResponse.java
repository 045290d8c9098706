/*
 * REST envelope extending RestResponseBase that carries a GetUserMappingResponse, so the
 * authorization byte sits at response.isAuthorize.
 */
package com.taltevo.rest.amalgamation;

import com.taltevo.rest.RestResponseBase;

public class IsUserAuthorizeRestResponse extends RestResponseBase {

    public GetUserMappingResponse response;

    public IsUserAuthorizeRestResponse() {

    }

    public GetUserMappingResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserMappingResponse response) {
        this.response = response;
    }
}
