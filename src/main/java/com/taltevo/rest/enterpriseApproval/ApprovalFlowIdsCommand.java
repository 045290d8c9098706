package com.taltevo.rest.enterpriseApproval;

import java.util.List;

/**
 * Parameters of the approval flow ids request.
 */
public class ApprovalFlowIdsCommand {
    /**
     * May be null or empty, and duplicates are not removed here.
     */
    public List<Long> flowCaseIds;

    public List<Long> getFlowCaseIds() {
        return flowCaseIds;
    }

    public void setFlowCaseIds(List<Long> flowCaseIds) {
        this.flowCaseIds = flowCaseIds;
    }
}
