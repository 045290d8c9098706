/*
 * Request bean carrying a required module id and type and a required organization id, plus
 * optional namespace, owner and project scope and a businessData string. The class holds data
 * only; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetGeneralFormBusinessRuleCommand {
    @NotNull
    public Long moduleId;
    @NotNull
    public String moduleType;

    /**
     * namespaceId is an Integer while the other ids are Long, and neither it nor the owner or
     * project fields has a constraint, so each may be null.
     */
    public Integer namespaceId;
    @NotNull
    public Long organizationId;
    public Long ownerId;
    public String ownerType;
    public Long projectId;
    public String projectType;

    /**
     * businessData is passed through as an unparsed String; this class never inspects it.
     */
    public String businessData;

    public String getBusinessData() {
        return businessData;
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

    public void setBusinessData(String businessData) {
        this.businessData = businessData;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
