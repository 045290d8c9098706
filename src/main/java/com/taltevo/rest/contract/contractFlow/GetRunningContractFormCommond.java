/*
 * Command naming the exact scope whose running contract form is requested: namespace, owner type
 * and id, project type and id, org and module. All seven fields carry @NotNull, so under Bean
 * Validation a command with any of them null is rejected; the setters themselves enforce nothing.
 * toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.contractFlow;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetRunningContractFormCommond {

    //命名空间
    @NotNull
    public Integer namespaceId;
    // 项目
    @NotNull
    public String ownerType;
    // 项目id
    @NotNull
    public Long ownerId;
    /**
     * projectType and projectId are required alongside ownerType and ownerId; the class does not
     * check that they agree.
     */
    @NotNull
    public String projectType;
    @NotNull
    public Long projectId;
    //公司ID
    @NotNull
    public Long orgId;
    /**
     * moduleId is required here, while the type-string form of module is absent from this command.
     */
    @NotNull
    public Long moduleId;

    /**
     * Every field starts null, so a new command fails validation until all seven are set.
     */
    public GetRunningContractFormCommond() {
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

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
