package com.taltevo.rest.flow;

/**
 * Parameters of the get flow case track request.
 */
public class GetFlowCaseTrackCommand {
    /**
     * Boxed Long; unboxing while unset throws NullPointerException.
     */
    public Long flowCaseId;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }
}
