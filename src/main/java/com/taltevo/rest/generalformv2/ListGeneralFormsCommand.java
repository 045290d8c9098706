/*
 * Query fields for listing forms within a module: module type and module id are required under
 * Bean Validation, and the project, organization and owner fields are optional. Paging uses an
 * anchor, a page size and a page flag byte, and a blank flag byte is also carried. The fields are
 * public with plain getters and setters that neither check nor default anything, so a missing
 * value reaches the receiver as null.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListGeneralFormsCommand {
    public Integer namespaceId;

    @NotNull
    public String moduleType;

    @NotNull
    public Long moduleId;

    public String projectType;

    public Long projectId;

    public Long organizationId;

    public String ownerType;

    public Long ownerId;

    /**
     * pageAnchor and pageSize are boxed and can be left null. No default size or bound is applied
     * here, so a zero or negative pageSize passes through unchanged.
     */
    public Long pageAnchor;

    public Integer pageSize;

    /**
     * pageFlag and blankFlag are Byte wrappers with three states: null, 0, or another byte value.
     */
    public Byte pageFlag;

    public Byte blankFlag;

    public Byte getBlankFlag() {
        return blankFlag;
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

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Byte getPageFlag() {
        return pageFlag;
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

    public void setBlankFlag(Byte blankFlag) {
        this.blankFlag = blankFlag;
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

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageFlag(Byte pageFlag) {
        this.pageFlag = pageFlag;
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
