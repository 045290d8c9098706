/*
 * Wraps a ListPatrolLinesNameResponse, which holds the line name list, as the typed response on
 * RestResponseBase.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class ListPatrolLinesNameRestResponse extends RestResponseBase {
    public ListPatrolLinesNameResponse response;

    public ListPatrolLinesNameResponse getResponse() {
        return response;
    }

    public void setResponse(ListPatrolLinesNameResponse response) {
        this.response = response;
    }
}
