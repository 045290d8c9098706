package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Carries a ListServiceModuleAppsResponse as the payload of a RestResponseBase reply; getResponse
 * returns the last value given to setResponse, or null.
 */
public class ListServiceModuleAppsByModuleIdRestResponse extends RestResponseBase {

    private ListServiceModuleAppsResponse response;

    public ListServiceModuleAppsResponse getResponse() {
        return response;
    }

    public void setResponse(ListServiceModuleAppsResponse response) {
        this.response = response;
    }
}
