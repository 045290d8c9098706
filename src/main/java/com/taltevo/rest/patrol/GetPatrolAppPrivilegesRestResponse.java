/*
 * Wraps one PatrolAppPrivilegeDTO as the typed response of a privilege query and extends
 * RestResponseBase.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class GetPatrolAppPrivilegesRestResponse extends RestResponseBase {

    public PatrolAppPrivilegeDTO response;

    public PatrolAppPrivilegeDTO getResponse() {
        return response;
    }

    public void setResponse(PatrolAppPrivilegeDTO response) {
        this.response = response;
    }
}
