/*
 * Response envelope extending RestResponseBase that carries one FlowVersionCycleDTO in its public
 * response field, with plain accessors.
 */
package com.taltevo.rest.flowstatistics;

import com.taltevo.rest.RestResponseBase;

public class GetFlowVersionCycleRestResponse extends RestResponseBase {

    public FlowVersionCycleDTO response;

    public FlowVersionCycleDTO getResponse() {
        return response;
    }

    public void setResponse(FlowVersionCycleDTO response) {
        this.response = response;
    }
}
