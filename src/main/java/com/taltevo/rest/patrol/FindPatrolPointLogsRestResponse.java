/*
 * Wraps a single PatrolPointLogDTO, not a list, as the typed response of a point log lookup on
 * RestResponseBase.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class FindPatrolPointLogsRestResponse extends RestResponseBase {

    public PatrolPointLogDTO response;

    public PatrolPointLogDTO getResponse() {
        return response;
    }

    public void setResponse(PatrolPointLogDTO response) {
        this.response = response;
    }
}
