/*
 * Request for listing ahead flow nodes relative to currentNodeId. The module is identified by
 * moduleId and moduleType, and the flow by flowMainId and flowVersion, with an optional
 * flowCaseId. toString renders the request as JSON.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListAheadFlowNodesCommand {
    /**
     * NotNull constraints only take effect when a Bean Validation validator runs on this command;
     * the setters themselves accept null.
     */
    @NotNull
    public Long currentNodeId;

    /**
     * The only field without NotNull, so callers may leave it out.
     */
    public Long flowCaseId;

    @NotNull
    public Long moduleId;

    /**
     * Under Bean Validation, NotNull on a String still lets an empty string through.
     */
    @NotNull
    public String moduleType;

    @NotNull
    public Long flowMainId;

    @NotNull
    public Integer flowVersion;

    public Long getCurrentNodeId() {
        return currentNodeId;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public Long getFlowMainId() {
        return flowMainId;
    }

    public Integer getFlowVersion() {
        return flowVersion;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setCurrentNodeId(Long currentNodeId) {
        this.currentNodeId = currentNodeId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public void setFlowMainId(Long flowMainId) {
        this.flowMainId = flowMainId;
    }

    public void setFlowVersion(Integer flowVersion) {
        this.flowVersion = flowVersion;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
