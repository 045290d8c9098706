package com.taltevo.rest.flow;

/**
 * Parameters of the get current node form fields request.
 */
public class GetCurrentNodeFormFieldsCommand {
    /**
     * Boxed Long, null until set; unboxing null throws NullPointerException.
     */
    public Long flowCaseId;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }
}
