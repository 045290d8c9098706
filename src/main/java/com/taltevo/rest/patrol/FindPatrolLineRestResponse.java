/*
 * Wraps one PatrolLineDTO as the typed response of a patrol line lookup and extends
 * RestResponseBase.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class FindPatrolLineRestResponse extends RestResponseBase {

    public PatrolLineDTO response;

    public PatrolLineDTO getResponse() {
        return response;
    }

    public void setResponse(PatrolLineDTO response) {
        this.response = response;
    }
}
