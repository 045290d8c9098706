/*
 * Holds the flow case, flow node and organization ids used to fetch the forms and their values at
 * one node. The matching reply envelope in this package carries a list of GeneralFormDTO. Fields
 * are public boxed Longs that start null.
 */
package com.taltevo.rest.general_approval;

/**
 * Parameters of the get general forms and values by flow node request.
 */
public class GetGeneralFormsAndValuesByFlowNodeCommand {
    public Long flowCaseId;
    public Long flowNodeId;
    public Long currentOrganizationId;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getFlowNodeId() {
        return flowNodeId;
    }

    public void setFlowNodeId(Long flowNodeId) {
        this.flowNodeId = flowNodeId;
    }

    public Long getCurrentOrganizationId() {
        return currentOrganizationId;
    }

    public void setCurrentOrganizationId(Long currentOrganizationId) {
        this.currentOrganizationId = currentOrganizationId;
    }
}
