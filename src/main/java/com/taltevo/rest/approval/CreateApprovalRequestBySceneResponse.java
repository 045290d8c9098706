package com.taltevo.rest.approval;

/**
 * Result of the create approval request by scene request.
 */
public class CreateApprovalRequestBySceneResponse {
    /**
     * Null until set. The string is stored as given, with no URL check.
     */
    public String flowCaseUrl;

    public String getFlowCaseUrl() {
        return flowCaseUrl;
    }

    public void setFlowCaseUrl(String flowCaseUrl) {
        this.flowCaseUrl = flowCaseUrl;
    }
}
