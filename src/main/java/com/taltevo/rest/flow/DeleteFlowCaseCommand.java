package com.taltevo.rest.flow;

/**
 * Parameters of the delete flow case request.
 */
public class DeleteFlowCaseCommand {
    /**
     * Boxed, so a missing id leaves this null; nothing here checks it.
     */
    public Long flowCaseId;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }
}
