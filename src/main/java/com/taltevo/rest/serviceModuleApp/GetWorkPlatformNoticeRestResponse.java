/*
 * Wraps a GetWorkPlatformNoticeResponse from the lower-case servicemoduleapp package as the
 * payload of a RestResponseBase reply, and the payload is null until set.
 */
package com.taltevo.rest.serviceModuleApp;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicemoduleapp.GetWorkPlatformNoticeResponse;

public class GetWorkPlatformNoticeRestResponse extends RestResponseBase{

    public GetWorkPlatformNoticeResponse response;

    public GetWorkPlatformNoticeResponse getResponse() {
        return response;
    }

    public void setResponse(GetWorkPlatformNoticeResponse response) {
        this.response = response;
    }
}
