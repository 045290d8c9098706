/*
 * Request command identifying which contract approval flows to delete, by namespace, category,
 * owner, module, project and organization. Every field except customType carries javax.validation
 * @NotNull, which only takes effect when a Bean Validation validator runs on the object; the plain
 * setters accept null without complaint. toString renders the command through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.contractFlow;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class DeleteContractApprovalFlowsCommand {

    @NotNull
    public Integer namespaceId;
    @NotNull
    public Long categoryId;
    public String customType;
    @NotNull
    public String ownerType;
    @NotNull
    public Long ownerId;
    @NotNull
    public Long moduleId;
    @NotNull
    public String projectType;
    @NotNull
    public Long projectId;
    /**
     * orgId and organizationId are both required and stored separately; nothing here ties their
     * values together.
     */
    @NotNull
    public Long orgId;
    @NotNull
    public Long organizationId;

    /**
     * Leaves every field null, so a command built this way fails validation until each required
     * field is set.
     */
    public DeleteContractApprovalFlowsCommand() {
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCustomType() {
        return customType;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getOrganizationId() {
        return organizationId;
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

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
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
     * Text comes from StringHelper.toJsonString rather than a hand-built field list.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
