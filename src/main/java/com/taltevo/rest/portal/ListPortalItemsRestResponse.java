package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps a ListPortalItemsResponse as a RestResponseBase reply payload; getResponse returns null
 * until setResponse stores a value.
 */
public class ListPortalItemsRestResponse extends RestResponseBase {

    private ListPortalItemsResponse response;

    public ListPortalItemsResponse getResponse() {
        return response;
    }

    public void setResponse(ListPortalItemsResponse response) {
        this.response = response;
    }
}
