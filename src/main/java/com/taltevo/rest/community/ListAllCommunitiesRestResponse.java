/*
 * Wraps a ListAllCommunitiesResponse, whose dtos list holds CommunityInfoDTO items, in the
 * RestResponseBase envelope. The payload is null until set.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list all communities request.
 */
public class ListAllCommunitiesRestResponse extends RestResponseBase {
    public ListAllCommunitiesResponse response;

    public ListAllCommunitiesResponse getResponse() {
        return response;
    }

    public void setResponse(ListAllCommunitiesResponse response) {
        this.response = response;
    }
}
