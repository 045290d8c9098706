package com.taltevo.rest.launchpad;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list all apps request.
 */
public class ListAllAppsRestResponse extends RestResponseBase {
    /**
     * The lists sit one level down, at response.defaultDtos and response.categoryDtos.
     */
    public ListAllAppsResponse response;

    public ListAllAppsResponse getResponse() {
        return response;
    }

    public void setResponse(ListAllAppsResponse response) {
        this.response = response;
    }
}
