/*
 * Wraps a list of CommunityDoc entries in the RestResponseBase reply through its response field.
 * CommunityDoc comes from the community package, not from the address DTOs.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityDoc;

import java.util.List;

/**
 * Reply envelope of the search communities request.
 */
public class SearchCommunitiesRestResponse extends RestResponseBase {
    public List<CommunityDoc> response;

    public List<CommunityDoc> getResponse() {
        return response;
    }

    public void setResponse(List<CommunityDoc> response) {
        this.response = response;
    }
}
