package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Carries a ListLaunchPadIndexResponse payload in a RestResponseBase reply; getResponse returns
 * the last value given to setResponse, or null.
 */
public class ListLaunchPadIndexRestResponse extends RestResponseBase {

    private ListLaunchPadIndexResponse response;

    public ListLaunchPadIndexResponse getResponse() {
        return response;
    }

    public void setResponse(ListLaunchPadIndexResponse response) {
        this.response = response;
    }
}
