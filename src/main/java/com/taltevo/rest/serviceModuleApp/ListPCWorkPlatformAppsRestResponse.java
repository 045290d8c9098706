/*
 * Wraps a ListPCWorkPlatformAppsResponse from the lower-case servicemoduleapp package as the
 * payload of a RestResponseBase reply, and the payload is null until set.
 */
package com.taltevo.rest.serviceModuleApp;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicemoduleapp.ListPCWorkPlatformAppsResponse;

public class ListPCWorkPlatformAppsRestResponse extends RestResponseBase{
    public ListPCWorkPlatformAppsResponse response;

    public ListPCWorkPlatformAppsResponse getResponse() {
        return response;
    }

    public void setResponse(ListPCWorkPlatformAppsResponse response) {
        this.response = response;
    }
}
