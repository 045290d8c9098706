package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps a ListPortalNavigationBarsResponse as the payload of a RestResponseBase reply; the field
 * stays null until setResponse assigns it.
 */
public class ListPortalNavigationBarsRestResponse extends RestResponseBase {

    private ListPortalNavigationBarsResponse response;

    public ListPortalNavigationBarsResponse getResponse() {
        return response;
    }

    public void setResponse(ListPortalNavigationBarsResponse response) {
        this.response = response;
    }
}
