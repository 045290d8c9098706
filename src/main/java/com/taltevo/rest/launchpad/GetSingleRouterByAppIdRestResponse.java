/*
 * Extends RestResponseBase with a single RouterInfo payload, which stays null until setResponse or
 * direct assignment fills the response field.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.module.RouterInfo;

public class GetSingleRouterByAppIdRestResponse extends RestResponseBase {

    public RouterInfo response;

    public GetSingleRouterByAppIdRestResponse() {
    }

    public RouterInfo getResponse() {
        return response;
    }

    public void setResponse(RouterInfo response) {
        this.response = response;
    }

}
