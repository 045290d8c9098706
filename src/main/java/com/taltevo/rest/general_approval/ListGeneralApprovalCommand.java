/*
 * Carries the filters of a request that lists general approvals: owner, module and project, each
 * as an id with a type string, plus a status. It only stores values, and nothing here checks them
 * or supplies defaults, so any filter left unset reads as null. The accessors are plain reads and
 * writes of the public fields.
 */
package com.taltevo.rest.general_approval;

/**
 * Parameters of the list general approval request.
 */
public class ListGeneralApprovalCommand {
    public Long ownerId;
    public String ownerType;
    public Long moduleId;
    public String moduleType;
    public Long projectId;
    public String projectType;
    /**
     * Boxed Byte, so values run from -128 to 127 and null stands for no status given.
     */
    public Byte status;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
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

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
