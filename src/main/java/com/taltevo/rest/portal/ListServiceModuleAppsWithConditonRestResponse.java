package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Holds a ListServiceModuleAppsResponse as a RestResponseBase reply payload; getResponse returns
 * whatever setResponse last stored, or null if it was never set.
 */
public class ListServiceModuleAppsWithConditonRestResponse extends RestResponseBase {

    private ListServiceModuleAppsResponse response;

    public ListServiceModuleAppsResponse getResponse() {
        return response;
    }

    public void setResponse(ListServiceModuleAppsResponse response) {
        this.response = response;
    }
}
