/*
 * Extends RestResponseBase to carry a SearchPatrolTasksResponse, the payload type
 * SearchPatrolHistoryTasksRestResponse also wraps, so both task searches share one result shape.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class SearchPatrolTodayTasksRestResponse extends RestResponseBase {

    public SearchPatrolTasksResponse response;

    public SearchPatrolTasksResponse getResponse() {
        return response;
    }

    public void setResponse(SearchPatrolTasksResponse response) {
        this.response = response;
    }
}
