/*
 * Bundles the parameters of a request that names a module and a project. moduleId, projectId and
 * projectType are required under Bean Validation, while the namespace, custom type, module type,
 * organization and owner fields are optional. Each field is public and has a plain getter and
 * setter with no checks, so callers can use either one. The toString output comes from
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetProjectCustomCommand {
    /**
     * namespaceId is an Integer while the other ids are Long, so a value above Integer.MAX_VALUE
     * cannot be carried here.
     */
    public Integer namespaceId;
    /**
     * customType has no constraint and may be null.
     */
    public String customType;

    @NotNull
    public Long moduleId;

    public String moduleType;

    public Long organizationId;

    public Long ownerId;

    public String ownerType;

    @NotNull
    public Long projectId;

    @NotNull
    public String projectType;

    public String getCustomType() {
        return customType;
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

    public void setCustomType(String customType) {
        this.customType = customType;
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
