/*
 * Wraps a ListPortalLayoutsResponse as the payload of a RestResponseBase subclass, reachable both
 * as a public field and through its getter and setter.
 */
package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

public class ListPortalLayoutsForIndexRestResponse extends RestResponseBase {
    public ListPortalLayoutsResponse response;

    public ListPortalLayoutsResponse getResponse() {
        return response;
    }

    public void setResponse(ListPortalLayoutsResponse response) {
        this.response = response;
    }
}
