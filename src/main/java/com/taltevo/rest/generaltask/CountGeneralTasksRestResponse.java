/*
 * Extends RestResponseBase with a response field holding a CountGeneralTasksResponse, whose
 * totalTask Long carries the count; it is null until set.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the count general tasks request.
 */
public class CountGeneralTasksRestResponse extends RestResponseBase {
    public CountGeneralTasksResponse response;

    public CountGeneralTasksResponse getResponse() {
        return response;
    }

    public void setResponse(CountGeneralTasksResponse response) {
        this.response = response;
    }
}
