package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.ListAllAppsResponse;

/**
 * Reply envelope of the get launch pad layout request.
 */
public class GetLaunchPadLayoutRestResponse extends RestResponseBase {
    public ListAllAppsResponse response;

    public ListAllAppsResponse getResponse() {
        return response;
    }

    public void setResponse(ListAllAppsResponse response) {
        this.response = response;
    }
}
