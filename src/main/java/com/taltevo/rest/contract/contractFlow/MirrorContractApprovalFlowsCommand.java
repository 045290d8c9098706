/*
 * Carries a request to mirror contract approval flows: the ids of the source flows plus the target
 * scope given by namespace, category, project, organisation and community. It is a data holder
 * with public fields, accessors and a toString that delegates to StringHelper.toJsonString. Its
 * @NotNull set differs from InitContractApprovalFlowsCommand: projectType and communityId are
 * required here, while ownerId and moduleId are optional. The class has no logic, so every rule
 * beyond these annotations is left to its users.
 */
package com.taltevo.rest.contract.contractFlow;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class MirrorContractApprovalFlowsCommand {

	@NotNull
	public List<Long> approvalFlowIds;

	/**
	 * Not annotated, so it may be null alongside a filled approvalFlowIds list.
	 */
	public Long mirrorApprovalFlowId;
	
	@NotNull
	public Integer namespaceId;
	
	/**
	 * Optional here, although the init command requires it.
	 */
	public Long ownerId;

	@NotNull
	public Long categoryId;
	
	@NotNull
	public Long projectId;
	
	@NotNull
	public String projectType;
	
	@NotNull
	public Long orgId;
	
	
	@NotNull
	public Long communityId;

	public Long moduleId;
	
	public List<Long> getApprovalFlowIds() {
		return approvalFlowIds;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public Long getMirrorApprovalFlowId() {
		return mirrorApprovalFlowId;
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

	public Long getProjectId() {
		return projectId;
	}

	public String getProjectType() {
		return projectType;
	}

	public void setApprovalFlowIds(List<Long> approvalFlowIds) {
		this.approvalFlowIds = approvalFlowIds;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}
	

	public void setMirrorApprovalFlowId(Long mirrorApprovalFlowId) {
		this.mirrorApprovalFlowId = mirrorApprovalFlowId;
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
