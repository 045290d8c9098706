/*
 * Wraps a GetPcWorkPlatformSettingResponse, imported from the lower-case servicemoduleapp package,
 * as the payload of a RestResponseBase reply; the payload starts out null.
 */
package com.taltevo.rest.serviceModuleApp;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicemoduleapp.GetPcWorkPlatformSettingResponse;

public class GetPcWorkPlatformSettingForUpdateRestResponse extends RestResponseBase{
    public GetPcWorkPlatformSettingResponse response;

    public GetPcWorkPlatformSettingResponse getResponse() {
        return response;
    }

    public void setResponse(GetPcWorkPlatformSettingResponse response) {
        this.response = response;
    }
}
