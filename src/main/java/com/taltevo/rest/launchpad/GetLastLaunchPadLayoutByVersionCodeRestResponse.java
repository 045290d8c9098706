package com.taltevo.rest.launchpad;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get last launch pad layout by version code request.
 */
public class GetLastLaunchPadLayoutByVersionCodeRestResponse extends RestResponseBase {
    /**
     * Same LaunchPadLayoutDTO payload type as GetLaunchPadLayoutRestResponse; null until set.
     */
    public LaunchPadLayoutDTO response;

    public LaunchPadLayoutDTO getResponse() {
        return response;
    }

    public void setResponse(LaunchPadLayoutDTO response) {
        this.response = response;
    }
}
