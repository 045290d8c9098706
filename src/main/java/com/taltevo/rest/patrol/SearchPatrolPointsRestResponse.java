/*
 * Extends RestResponseBase with one typed payload field holding a SearchPatrolPointsResponse,
 * public and also set through setResponse.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class SearchPatrolPointsRestResponse extends RestResponseBase {

    public SearchPatrolPointsResponse response;

    public SearchPatrolPointsResponse getResponse() {
        return response;
    }

    public void setResponse(SearchPatrolPointsResponse response) {
        this.response = response;
    }
}
