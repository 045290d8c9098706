/*
 * Wraps a SearchTagResponse in the RestResponseBase envelope as a typed field, readable directly
 * or through the getter.
 */
package com.taltevo.rest.hotTag;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the search tag request.
 */
public class SearchTagRestResponse extends RestResponseBase {
    public SearchTagResponse response;

    public SearchTagResponse getResponse() {
        return response;
    }

    public void setResponse(SearchTagResponse response) {
        this.response = response;
    }
}
