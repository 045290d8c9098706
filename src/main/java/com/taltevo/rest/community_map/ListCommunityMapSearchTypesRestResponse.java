package com.taltevo.rest.community_map;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list community map search types request.
 */
public class ListCommunityMapSearchTypesRestResponse extends RestResponseBase {
    /**
     * The list sits one level down, inside a ListCommunityMapSearchTypesResponse, rather than
     * directly in this envelope.
     */
    public ListCommunityMapSearchTypesResponse response;

    public ListCommunityMapSearchTypesResponse getResponse() {
        return response;
    }

    public void setResponse(ListCommunityMapSearchTypesResponse response) {
        this.response = response;
    }
}
