/*
 * Wraps a single SuggestCommunityDTO, not a list, in the RestResponseBase reply through its
 * response field.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the suggest community request.
 */
public class SuggestCommunityRestResponse extends RestResponseBase {
    public SuggestCommunityDTO response;

    public SuggestCommunityDTO getResponse() {
        return response;
    }

    public void setResponse(SuggestCommunityDTO response) {
        this.response = response;
    }
}
