/*
 * Carries two Long ids for a list next branches request; both are boxed, start null and pass
 * through the accessors unchanged, with no check on either value.
 */
package com.taltevo.rest.flow;

/**
 * Parameters of the list next branches request.
 */
public class ListNextBranchesCommand {
    public Long flowCaseId;
    public Long conditionNodeId;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getConditionNodeId() {
        return conditionNodeId;
    }

    public void setConditionNodeId(Long conditionNodeId) {
        this.conditionNodeId = conditionNodeId;
    }
}
