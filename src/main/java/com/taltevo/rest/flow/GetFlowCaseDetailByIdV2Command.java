package com.taltevo.rest.flow;

/**
 * Parameters of the get flow case detail by id v2 request.
 */
public class GetFlowCaseDetailByIdV2Command {
    public Long flowCaseId;
    /**
     * Raw string; FlowUserType.fromCode returns null for anything but its lowercase codes.
     */
    public String flowUserType;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public String getFlowUserType() {
        return flowUserType;
    }

    public void setFlowUserType(String flowUserType) {
        this.flowUserType = flowUserType;
    }
}
