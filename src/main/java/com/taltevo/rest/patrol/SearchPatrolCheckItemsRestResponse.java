/*
 * Extends RestResponseBase with a single typed payload field holding a
 * SearchPatrolCheckItemsResponse, public and also set through setResponse.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class SearchPatrolCheckItemsRestResponse extends RestResponseBase {

    public SearchPatrolCheckItemsResponse response;

    public SearchPatrolCheckItemsResponse getResponse() {
        return response;
    }

    public void setResponse(SearchPatrolCheckItemsResponse response) {
        this.response = response;
    }
}
