package com.taltevo.rest.flow;

/**
 * Parameters of the get flow case brief request.
 */
public class GetFlowCaseBriefCommand {
    /**
     * Boxed, so it stays null until set rather than 0.
     */
    public Long flowCaseId;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }
}
