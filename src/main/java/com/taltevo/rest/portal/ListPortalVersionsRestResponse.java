package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps a ListPortalVersionResponse as a RestResponseBase reply payload; getResponse returns null
 * until setResponse stores a value.
 */
public class ListPortalVersionsRestResponse extends RestResponseBase {

    private ListPortalVersionResponse response;

    public ListPortalVersionResponse getResponse() {
        return response;
    }

    public void setResponse(ListPortalVersionResponse response) {
        this.response = response;
    }
}
