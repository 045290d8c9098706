/*
 * Query command for the flow cases of a single contract: contractId is the only @NotNull field,
 * while the scope fields and the paging inputs pageAnchor and pageSize are optional. Fields are
 * public with matching accessors and all start null; toString goes through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.contractFlow;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetContractFlowCaseListCommond {

    /**
     * Scope fields carry no constraint, so any of them may be null in a valid command.
     */
    public Integer namespaceId;
    public String ownerType;
    public Long ownerId;
    /**
     * Module is identified both by id and by type string; neither is required.
     */
    public Long moduleId;
    public String moduleType;
    public String projectType;
    public Long projectId;
    public Long orgId;
    /**
     * Both paging inputs are boxed and unconstrained, so null, zero or negative values pass
     * validation and no bounds are set here.
     */
    public Long pageAnchor;
    public Integer pageSize;
    /**
     * The one required field; a validator rejects the command when it is null.
     */
    @NotNull
    public Long contractId;

    /**
     * Leaves contractId null, so the command is invalid until it is set.
     */
    public GetContractFlowCaseListCommond() {
    }

    public Long getContractId() {
        return contractId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
