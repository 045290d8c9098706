/*
 * Wraps a ListBroadcastsResponse, the page of broadcasts plus the next anchor, in the shared
 * RestResponseBase envelope under a typed response field.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list broadcasts request.
 */
public class ListBroadcastsRestResponse extends RestResponseBase {
    public ListBroadcastsResponse response;

    public ListBroadcastsResponse getResponse() {
        return response;
    }

    public void setResponse(ListBroadcastsResponse response) {
        this.response = response;
    }
}
