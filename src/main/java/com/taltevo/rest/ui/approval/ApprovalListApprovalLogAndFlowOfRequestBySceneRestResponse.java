package com.taltevo.rest.ui.approval;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of an approval list approval log and flow of request by scene call.
 */
public class ApprovalListApprovalLogAndFlowOfRequestBySceneRestResponse extends RestResponseBase {
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
