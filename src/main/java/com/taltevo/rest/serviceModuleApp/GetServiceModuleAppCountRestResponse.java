/*
 * Wraps a GetServiceModuleAppCountResponse from the lower-case servicemoduleapp package as the
 * payload of a RestResponseBase reply, and the payload is null until set.
 */
package com.taltevo.rest.serviceModuleApp;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicemoduleapp.GetServiceModuleAppCountResponse;

public class GetServiceModuleAppCountRestResponse extends RestResponseBase{
    public GetServiceModuleAppCountResponse response;

    public GetServiceModuleAppCountResponse getResponse() {
        return response;
    }

    public void setResponse(GetServiceModuleAppCountResponse response) {
        this.response = response;
    }
}
