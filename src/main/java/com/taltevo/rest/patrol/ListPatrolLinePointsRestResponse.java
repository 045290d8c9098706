/*
 * Wraps a list of PatrolPointDTO as the typed response when the points of a line are listed, on
 * top of RestResponseBase.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListPatrolLinePointsRestResponse extends RestResponseBase {

    public List<PatrolPointDTO> response;

    public List<PatrolPointDTO> getResponse() {
        return response;
    }

    public void setResponse(List<PatrolPointDTO> response) {
        this.response = response;
    }
}
