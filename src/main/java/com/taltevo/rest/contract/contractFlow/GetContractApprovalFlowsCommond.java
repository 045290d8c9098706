/*
 * Query command for listing contract approval flows in a scope, with an optional enabled-flag
 * filter and a page anchor for paging. Only categoryId, ownerId and orgId carry @NotNull;
 * namespaceId, ownerType, projectType and projectId may be left null and still pass Bean
 * Validation. toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.contractFlow;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetContractApprovalFlowsCommond {

    /**
     * Not constrained, so a command may arrive without a namespace.
     */
    public Integer namespaceId;
    @NotNull
    public Long categoryId;
    // 项目
    public String ownerType;
    // 项目id
    @NotNull
    public Long ownerId;
    /**
     * projectType and projectId are optional here, unlike in the running-form command.
     */
    public String projectType;
    public Long projectId;
    //公司ID
    @NotNull
    public Long orgId;
    /**
     * Boxed filter; null leaves it unset, which differs from any explicit flag value.
     */
    public Byte enabledFlag;
    /**
     * Paging anchor with no constraint, so a request may omit it.
     */
    public Long pageAnchor;

    /**
     * All fields start null, so categoryId, ownerId and orgId must be set before validation
     * passes.
     */
    public GetContractApprovalFlowsCommond() {
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Byte getEnabledFlag() {
        return enabledFlag;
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

    public Long getProjectId() {
        return projectId;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setEnabledFlag(Byte enabledFlag) {
        this.enabledFlag = enabledFlag;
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
