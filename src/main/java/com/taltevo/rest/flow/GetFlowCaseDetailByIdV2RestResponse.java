package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get flow case detail by id v2 request.
 */
public class GetFlowCaseDetailByIdV2RestResponse extends RestResponseBase {
    /**
     * Payload set beside the inherited RestResponseBase fields; null until set.
     */
    public FlowCaseDetailDTOV2 response;

    public FlowCaseDetailDTOV2 getResponse() {
        return response;
    }

    public void setResponse(FlowCaseDetailDTOV2 response) {
        this.response = response;
    }
}
