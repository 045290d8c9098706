/*
 * Extends RestResponseBase to carry a SearchPatrolTasksResponse, the same payload type
 * SearchPatrolTodayTasksRestResponse wraps, so both task searches share one result shape.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class SearchPatrolHistoryTasksRestResponse extends RestResponseBase {

    public SearchPatrolTasksResponse response;

    public SearchPatrolTasksResponse getResponse() {
        return response;
    }

    public void setResponse(SearchPatrolTasksResponse response) {
        this.response = response;
    }
}
