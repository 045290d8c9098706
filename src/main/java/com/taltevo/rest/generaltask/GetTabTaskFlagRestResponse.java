package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get tab task flag request.
 */
public class GetTabTaskFlagRestResponse extends RestResponseBase {
    /**
     * Wraps the flag map one level down; null until set.
     */
    public GetTabTaskFlagResponse response;

    public GetTabTaskFlagResponse getResponse() {
        return response;
    }

    public void setResponse(GetTabTaskFlagResponse response) {
        this.response = response;
    }
}
