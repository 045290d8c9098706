/*
 * Wraps a RouterSupportedAppsResponse as the payload of a RestResponseBase reply, and the payload
 * stays null until it is set.
 */
package com.taltevo.rest.router;

import com.taltevo.rest.RestResponseBase;

public class GetRouterSupportedAppsRestResponse extends RestResponseBase {

    public RouterSupportedAppsResponse response;

    public RouterSupportedAppsResponse getResponse() {
        return response;
    }

    public void setResponse(RouterSupportedAppsResponse response) {
        this.response = response;
    }
}
