/*
 * Carries the inputs for setting up contract approval flows as a plain data holder with public
 * fields, matching getters and setters, and no logic of its own. Six ids carry @NotNull:
 * namespace, owner, category, project, module and organisation. The two type strings for the
 * project and the module, the owner type and the community id are not annotated and may be left
 * null. No call order is needed, and toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.contractFlow;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class InitContractApprovalFlowsCommand {

	@NotNull
	public Integer namespaceId;
	
	@NotNull
	public Long ownerId;

	/**
	 * Not annotated, unlike ownerId, so a caller may send an owner id with no type.
	 */
	public String ownerType;

	public Long communityId;

	@NotNull
	public Long categoryId;
	
	@NotNull
	public Long projectId;

	public String projectType;
	
	@NotNull
	public Long moduleId;
	
	public String moduleType;
	
	@NotNull
	public Long orgId;

	public Long getCategoryId() {
		return categoryId;
	}

	public Long getCommunityId() {
		return communityId;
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

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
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
	 * Rendering is delegated to StringHelper.toJsonString, so adding a field needs no change here.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
