/*
 * Wraps one PatrolTaskDTO directly as the typed response of a task lookup and extends
 * RestResponseBase.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class FindPatrolTaskRestResponse extends RestResponseBase {

    public PatrolTaskDTO response;

    public PatrolTaskDTO getResponse() {
        return response;
    }

    public void setResponse(PatrolTaskDTO response) {
        this.response = response;
    }
}
