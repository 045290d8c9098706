package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Holds a ListPortalItemGroupsResponse payload for a RestResponseBase reply; getResponse returns
 * whatever setResponse last stored, or null.
 */
public class ListPortalItemGroupsRestResponse extends RestResponseBase {

    private ListPortalItemGroupsResponse response;

    public ListPortalItemGroupsResponse getResponse() {
        return response;
    }

    public void setResponse(ListPortalItemGroupsResponse response) {
        this.response = response;
    }
}
