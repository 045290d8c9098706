/*
 * Carries a FindPatrolTaskDetailResponse as the typed response of a task detail lookup, on top of
 * the fields RestResponseBase supplies.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class FindPatrolTaskDetailsRestResponse extends RestResponseBase {
    public FindPatrolTaskDetailResponse response;

    public FindPatrolTaskDetailResponse getResponse() {
        return response;
    }

    public void setResponse(FindPatrolTaskDetailResponse response) {
        this.response = response;
    }
}
