package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Holds a ListPortalLayoutsResponse payload in a RestResponseBase reply; getResponse returns the
 * last value passed to setResponse, or null.
 */
public class ListPortalLayoutsRestResponse extends RestResponseBase {

    private ListPortalLayoutsResponse response;

    public ListPortalLayoutsResponse getResponse() {
        return response;
    }

    public void setResponse(ListPortalLayoutsResponse response) {
        this.response = response;
    }
}
