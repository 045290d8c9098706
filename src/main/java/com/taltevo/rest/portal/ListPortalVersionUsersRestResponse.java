package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Carries a ListPortalVersionUsersResponse payload in a RestResponseBase reply; getResponse
 * returns whatever setResponse last stored, or null.
 */
public class ListPortalVersionUsersRestResponse extends RestResponseBase {

    private ListPortalVersionUsersResponse response;

    public ListPortalVersionUsersResponse getResponse() {
        return response;
    }

    public void setResponse(ListPortalVersionUsersResponse response) {
        this.response = response;
    }
}
