/*
 * REST envelope carrying one ListPatrolTaskForMonitorResponse page in its response field, on top
 * of RestResponseBase.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class ListPatrolTaskForMonitorRestResponse extends RestResponseBase {
    /**
     * Null until setResponse is called or a deserializer assigns it.
     */
    public ListPatrolTaskForMonitorResponse response;

    public ListPatrolTaskForMonitorResponse getResponse() {
        return response;
    }

    public void setResponse(ListPatrolTaskForMonitorResponse response) {
        this.response = response;
    }
}
