/*
 * Wraps a ListNearbyGroupCommandResponse, a list of GroupDTO with no paging anchor, in the shared
 * RestResponseBase envelope.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list nearby groups request.
 */
public class ListNearbyGroupsRestResponse extends RestResponseBase {
    public ListNearbyGroupCommandResponse response;

    public ListNearbyGroupCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListNearbyGroupCommandResponse response) {
        this.response = response;
    }
}
