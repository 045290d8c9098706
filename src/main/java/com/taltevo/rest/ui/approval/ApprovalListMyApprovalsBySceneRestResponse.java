package com.taltevo.rest.ui.approval;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.BriefApprovalRequestDTO;

import java.util.List;

/**
 * REST envelope of an approval list my approvals by scene call.
 */
public class ApprovalListMyApprovalsBySceneRestResponse extends RestResponseBase {
    /**
     * The payload is a bare list with no slot for paging fields. It is null until set.
     */
    public List<BriefApprovalRequestDTO> response;

    public List<BriefApprovalRequestDTO> getResponse() {
        return response;
    }

    public void setResponse(List<BriefApprovalRequestDTO> response) {
        this.response = response;
    }
}
