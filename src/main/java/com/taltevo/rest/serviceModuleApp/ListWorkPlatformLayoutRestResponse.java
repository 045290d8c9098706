/*
 * Wraps a ListWorkPlatformLayoutResponse from the lower-case servicemoduleapp package as the
 * payload of a RestResponseBase reply, and the payload is null until set.
 */
package com.taltevo.rest.serviceModuleApp;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicemoduleapp.ListWorkPlatformLayoutResponse;

public class ListWorkPlatformLayoutRestResponse extends RestResponseBase{
    public ListWorkPlatformLayoutResponse response;

    public ListWorkPlatformLayoutResponse getResponse() {
        return response;
    }

    public void setResponse(ListWorkPlatformLayoutResponse response) {
        this.response = response;
    }
}
