/*
 * Carries one request's identifiers plus a list of PostApprovalFormItem values, all as public
 * fields with direct accessors. Nothing is checked, so null ids or a null list pass through
 * unchanged.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

/**
 * Parameters of the create or update general form values with flow request.
 */
public class CreateOrUpdateGeneralFormValuesWithFlowCommand {
    public Long flowCaseId;
    public Long flowNodeId;
    public Long buttonId;
    /**
     * Boxed Long, so an unset step count is null, not zero; unboxing it while it is null throws
     * NullPointerException.
     */
    public Long stepCount;
    public Long currentOrganizationId;
    /**
     * Held by reference: setValues stores the caller's list without copying it, and getValues
     * returns that same list, so edits made through either side are shared.
     */
    public List<PostApprovalFormItem> values;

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

    public Long getButtonId() {
        return buttonId;
    }

    public void setButtonId(Long buttonId) {
        this.buttonId = buttonId;
    }

    public Long getStepCount() {
        return stepCount;
    }

    public void setStepCount(Long stepCount) {
        this.stepCount = stepCount;
    }

    public Long getCurrentOrganizationId() {
        return currentOrganizationId;
    }

    public void setCurrentOrganizationId(Long currentOrganizationId) {
        this.currentOrganizationId = currentOrganizationId;
    }

    public List<PostApprovalFormItem> getValues() {
        return values;
    }

    public void setValues(List<PostApprovalFormItem> values) {
        this.values = values;
    }
}
