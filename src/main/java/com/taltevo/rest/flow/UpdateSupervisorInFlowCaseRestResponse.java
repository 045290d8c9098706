/*
 * Response envelope extending RestResponseBase whose public response field carries one
 * FlowCaseSupervisorDTO, read and written by plain accessors.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

public class UpdateSupervisorInFlowCaseRestResponse extends RestResponseBase {

    public FlowCaseSupervisorDTO response;

    public FlowCaseSupervisorDTO getResponse() {
        return response;
    }

    public void setResponse(FlowCaseSupervisorDTO response) {
        this.response = response;
    }

}
