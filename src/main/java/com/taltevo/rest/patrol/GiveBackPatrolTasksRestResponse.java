/*
 * Returns a TakePatrolTasksResponse for a give-back request, so giving back and taking tasks share
 * one result type.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class GiveBackPatrolTasksRestResponse extends RestResponseBase {
    public TakePatrolTasksResponse response;

    public TakePatrolTasksResponse getResponse() {
        return response;
    }

    public void setResponse(TakePatrolTasksResponse response) {
        this.response = response;
    }
}
