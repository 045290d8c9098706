/*
 * Pairs a flow node name with an id, each held through a plain getter and setter with no checks.
 */
package com.taltevo.rest.flow;

/**
 * Data of a flow case go to process.
 */
public class FlowCaseGoToProcessDTO {
    public String flowNodeName;
    public Long id;

    public String getFlowNodeName() {
        return flowNodeName;
    }

    public void setFlowNodeName(String flowNodeName) {
        this.flowNodeName = flowNodeName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
