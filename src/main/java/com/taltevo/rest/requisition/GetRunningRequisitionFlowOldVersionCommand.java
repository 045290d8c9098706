/*
 * Carries the module, namespace, organization, owner and project identifiers for a
 * running-requisition-flow request, each with a getter and setter. toString renders it as JSON
 * through StringHelper.
 */
package com.taltevo.rest.requisition;

import com.taltevo.util.StringHelper;

/**
 * None of the fields has a validation annotation, so any of them may arrive null.
 */
public class GetRunningRequisitionFlowOldVersionCommand {
	
    /**
     * The id fields use the boxed type Long, so reading one into a primitive long throws
     * NullPointerException when it is unset.
     */
    public Long moduleId;

    public String moduleType;

    public Integer namespaceId;

    public Long orgId;

    public Long ownerId;

    /**
     * ownerType and projectType are free-form strings; the code here does not check their values.
     */
    public String ownerType;

    public Long projectId;

    public String projectType;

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
     * Output follows StringHelper.toJsonString, which is handy for logging the whole request.
     */
    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }

}
