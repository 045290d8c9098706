/*
 * Wraps one PatrolPointDTO as the typed response of a patrol point lookup and extends
 * RestResponseBase.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class FindPatrolPointRestResponse extends RestResponseBase {

    public PatrolPointDTO response;

    public PatrolPointDTO getResponse() {
        return response;
    }

    public void setResponse(PatrolPointDTO response) {
        this.response = response;
    }
}
