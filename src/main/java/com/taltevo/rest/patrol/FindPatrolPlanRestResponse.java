/*
 * Wraps one PatrolPlanDTO as the typed response of a patrol plan lookup and extends
 * RestResponseBase.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class FindPatrolPlanRestResponse extends RestResponseBase {

    public PatrolPlanDTO response;

    public PatrolPlanDTO getResponse() {
        return response;
    }

    public void setResponse(PatrolPlanDTO response) {
        this.response = response;
    }
}
