package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Holds a ListScopeResponse payload for a RestResponseBase reply; the field stays null until
 * setResponse is called.
 */
public class ListScopesRestResponse extends RestResponseBase {

    private ListScopeResponse response;

    public ListScopeResponse getResponse() {
        return response;
    }

    public void setResponse(ListScopeResponse response) {
        this.response = response;
    }
}
