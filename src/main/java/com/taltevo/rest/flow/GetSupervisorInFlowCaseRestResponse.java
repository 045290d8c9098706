/*
 * Wraps a FlowCaseSupervisorDTO, holding the supervisors with their version and modify flag, as
 * the payload of a REST result.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Restful 返回的实体
 *
 */
public class GetSupervisorInFlowCaseRestResponse extends RestResponseBase {

    public FlowCaseSupervisorDTO response;

    public FlowCaseSupervisorDTO getResponse() {
        return response;
    }

    public void setResponse(FlowCaseSupervisorDTO response) {
        this.response = response;
    }
}
