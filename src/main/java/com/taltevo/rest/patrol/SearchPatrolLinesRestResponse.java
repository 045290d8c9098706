/*
 * Extends RestResponseBase with one typed payload field holding a SearchPatrolLinesResponse,
 * public and also set through setResponse.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class SearchPatrolLinesRestResponse extends RestResponseBase {

    public SearchPatrolLinesResponse response;

    public SearchPatrolLinesResponse getResponse() {
        return response;
    }

    public void setResponse(SearchPatrolLinesResponse response) {
        this.response = response;
    }
}
