/*
 * Extends RestResponseBase with one typed payload field holding a SearchPatrolPlansResponse,
 * public and also set through setResponse.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class SearchPatrolPlansRestResponse extends RestResponseBase {

    public SearchPatrolPlansResponse response;

    public SearchPatrolPlansResponse getResponse() {
        return response;
    }

    public void setResponse(SearchPatrolPlansResponse response) {
        this.response = response;
    }
}
