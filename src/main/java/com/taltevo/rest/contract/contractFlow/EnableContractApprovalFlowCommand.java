/*
 * Request command selecting an approval flow to enable within a scope, naming the scope by
 * namespace, category, owner, community, module and project, and the flow by flowId,
 * approvalFlowId and formOriginId. Unlike the delete and disable commands it has no @NotNull
 * constraints, so a validator accepts any field as null and the handler must check what it needs.
 * All fields are boxed, public and mirrored by getters and setters; toString goes through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.contractFlow;

import com.taltevo.util.StringHelper;

public class EnableContractApprovalFlowCommand {

    public Integer namespaceId;
    public Long categoryId;
    public String ownerType;
    public Long ownerId;
    /**
     * communityId sits beside ownerId and projectId; the class does not relate them or require any
     * of them.
     */
    public Long communityId;
    /**
     * Module is given both as a type string here and as moduleId below; either or both may be set.
     */
    public String moduleType;
    public String projectType;
    public Long projectId;
    public Long orgId;
    //合同审批工作流ID serial_number
    public Long flowId;
    //合同工作流审批ID
    public Long approvalFlowId;
    //合同审批表单ID serial_number
    public Long formOriginId;
    /**
     * Declared after the flow ids but part of the scope with moduleType.
     */
    public Long moduleId;

    /**
     * Empty constructor, so every id, including the three flow ids, starts null.
     */
    public EnableContractApprovalFlowCommand() {
    }

    public Long getApprovalFlowId() {
        return approvalFlowId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getFlowId() {
        return flowId;
    }

    public Long getFormOriginId() {
        return formOriginId;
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

    public Long getProjectId() {
        return projectId;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setApprovalFlowId(Long approvalFlowId) {
        this.approvalFlowId = approvalFlowId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public void setFormOriginId(Long formOriginId) {
        this.formOriginId = formOriginId;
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

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    /**
     * Renders through StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
