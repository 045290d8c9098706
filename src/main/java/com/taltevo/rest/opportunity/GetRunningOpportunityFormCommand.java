/*
 * Request body for fetching the form currently in use for opportunities. moduleId, moduleType and
 * organizationId are @NotNull; owner, project, namespace and blankFlag are optional. toString
 * renders the command as JSON.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetRunningOpportunityFormCommand {

	/**
	 * These constraints hold only where Bean Validation runs on the object.
	 */
	@NotNull
	public Long moduleId;
	@NotNull
	public String moduleType;
	public Integer namespaceId;
	/**
	 * Here organizationId is required, unlike in the step and tracker commands, where it may be
	 * null.
	 */
	@NotNull
	public Long organizationId;
	public Long ownerId;
	public String ownerType;
	/**
	 * The project id and type are separate optional scope fields, both nullable.
	 */
	public Long projectId;
	public String projectType;
	/**
	 * The blank flag is a nullable Byte, and nothing here limits its values.
	 */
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

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public void setProjectType(String projectType) {
		this.projectType = projectType;
	}

	@Override
	public String toString() {
		// Prints every field as JSON through the shared helper.
		return StringHelper.toJsonString(this);
	}
}
