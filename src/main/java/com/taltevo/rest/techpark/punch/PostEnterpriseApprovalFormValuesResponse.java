/*
 * Returns a flow id, a module id and a module type string for a posted set of approval form
 * values. The ids are nullable Long values, and this class enforces no fixed set of values for
 * moduleType.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Result of the post enterprise approval form values request.
 */
public class PostEnterpriseApprovalFormValuesResponse {
    public Long flowId;
    public Long moduleId;
    public String moduleType;

    public Long getFlowId() {
        return flowId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }
}
