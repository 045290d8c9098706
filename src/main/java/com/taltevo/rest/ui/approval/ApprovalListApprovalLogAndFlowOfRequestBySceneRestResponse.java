package com.taltevo.rest.ui.approval;

import com.taltevo.rest.RestResponseBase;

public class ApprovalListApprovalLogAndFlowOfRequestBySceneRestResponse extends RestResponseBase {
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
