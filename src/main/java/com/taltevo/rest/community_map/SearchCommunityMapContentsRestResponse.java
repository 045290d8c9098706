/*
 * Wraps the map search result in the shared reply envelope type, exposing it through one public
 * response field and its getter and setter.
 */
package com.taltevo.rest.community_map;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the search community map contents request.
 */
public class SearchCommunityMapContentsRestResponse extends RestResponseBase {
    public SearchCommunityMapContentsResponse response;

    public SearchCommunityMapContentsResponse getResponse() {
        return response;
    }

    public void setResponse(SearchCommunityMapContentsResponse response) {
        this.response = response;
    }
}
