package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list buildings for app request.
 */
public class ListBuildingsForAppRestResponse extends RestResponseBase {
    /**
     * This wraps ListBuildingsForAppResponse, so the entries are reached through response.results,
     * and response itself may be null.
     */
    public ListBuildingsForAppResponse response;

    public ListBuildingsForAppResponse getResponse() {
        return response;
    }

    public void setResponse(ListBuildingsForAppResponse response) {
        this.response = response;
    }
}
