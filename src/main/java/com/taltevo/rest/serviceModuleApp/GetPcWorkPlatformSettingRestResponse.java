/*
 * Uses the same payload type as the ForUpdate variant: a GetPcWorkPlatformSettingResponse from the
 * lower-case servicemoduleapp package, wrapped in a RestResponseBase reply and null until set.
 */
package com.taltevo.rest.serviceModuleApp;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicemoduleapp.GetPcWorkPlatformSettingResponse;

public class GetPcWorkPlatformSettingRestResponse extends RestResponseBase{
    public GetPcWorkPlatformSettingResponse response;

    public GetPcWorkPlatformSettingResponse getResponse() {
        return response;
    }

    public void setResponse(GetPcWorkPlatformSettingResponse response) {
        this.response = response;
    }
}
