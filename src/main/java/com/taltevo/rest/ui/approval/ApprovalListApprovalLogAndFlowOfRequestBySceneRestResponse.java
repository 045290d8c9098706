package com.taltevo.rest.ui.approval;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ApprovalLogAndFlowOfRequestDTO;

import java.util.List;

/**
 * REST envelope of an approval list approval log and flow of request by scene call.
 */
public class ApprovalListApprovalLogAndFlowOfRequestBySceneRestResponse extends RestResponseBase {
    /**
     * The payload is a bare list, not a response object. It has no slot for paging or other
     * fields, and it is null until set.
     */
    public List<ApprovalLogAndFlowOfRequestDTO> response;

    public List<ApprovalLogAndFlowOfRequestDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ApprovalLogAndFlowOfRequestDTO> response) {
        this.response = response;
    }
}
