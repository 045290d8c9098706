package com.taltevo.rest.flow;

/**
 * Parameters of the get flow case detail by id request.
 */
public class GetFlowCaseDetailByIdCommand {
    /**
     * Boxed Long, null until set; compare with equals, not ==.
     */
    public Long flowCaseId;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }
}
