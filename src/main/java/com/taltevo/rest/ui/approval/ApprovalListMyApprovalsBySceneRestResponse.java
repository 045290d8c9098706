package com.taltevo.rest.ui.approval;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of an approval list my approvals by scene call.
 */
public class ApprovalListMyApprovalsBySceneRestResponse extends RestResponseBase {
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
