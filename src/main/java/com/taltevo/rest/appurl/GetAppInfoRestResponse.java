package com.taltevo.rest.appurl;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get app info request.
 */
public class GetAppInfoRestResponse extends RestResponseBase {
    /**
     * A single AppUrlDTO payload. It is null until assigned.
     */
    public AppUrlDTO response;

    public AppUrlDTO getResponse() {
        return response;
    }

    public void setResponse(AppUrlDTO response) {
        this.response = response;
    }
}
