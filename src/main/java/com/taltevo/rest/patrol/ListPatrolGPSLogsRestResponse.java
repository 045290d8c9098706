/*
 * Wraps a ListPatrolGPSLogsResponse, with its GPS and point log lists, as the typed response on
 * RestResponseBase.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class ListPatrolGPSLogsRestResponse extends RestResponseBase {

    public ListPatrolGPSLogsResponse response;

    public ListPatrolGPSLogsResponse getResponse() {
        return response;
    }

    public void setResponse(ListPatrolGPSLogsResponse response) {
        this.response = response;
    }
}
