/*
 * Subclasses RestResponseBase and declares one field, response, of the imported
 * CreateApprovalRequestBySceneResponse type, which is null until set.
 */
package com.taltevo.rest.ui.approval;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneResponse;

/**
 * REST envelope whose payload is CreateApprovalRequestBySceneResponse.
 */
public class ApprovalCreateApprovalRequestBySceneRestResponse extends RestResponseBase {
    public CreateApprovalRequestBySceneResponse response;

    public CreateApprovalRequestBySceneResponse getResponse() {
        return response;
    }

    public void setResponse(CreateApprovalRequestBySceneResponse response) {
        this.response = response;
    }
}
