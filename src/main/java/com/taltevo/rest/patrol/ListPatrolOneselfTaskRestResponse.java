/*
 * Carries a ListPatrolTasksResponse as its typed response, on top of the fields RestResponseBase
 * supplies.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class ListPatrolOneselfTaskRestResponse extends RestResponseBase {

    public ListPatrolTasksResponse response;

    public ListPatrolTasksResponse getResponse() {
        return response;
    }

    public void setResponse(ListPatrolTasksResponse response) {
        this.response = response;
    }
}
