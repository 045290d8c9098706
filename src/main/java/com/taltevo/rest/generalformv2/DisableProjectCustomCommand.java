/*
 * Carries the identifiers needed to turn off a custom setting for a project: module, namespace,
 * organization, owner and project fields, plus a customType string.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class DisableProjectCustomCommand {
	/**
	 * NotNull sits on moduleId, projectId and projectType. Unlike in CheckGeneralFormLimitCommand,
	 * organizationId and moduleType are optional here. None of these rules is enforced until a
	 * bean validator checks the object.
	 */
	@NotNull
	public Long moduleId;
	public String moduleType;
	public Integer namespaceId;
	// 域空间对应的
	public Long organizationId;
	// 场景下面的id
	public Long ownerId;
	// 场景id
	public String ownerType;
	@NotNull
	public Long projectId;
	@NotNull
	public String projectType;
	/**
	 * A free string with no constraint, so an unset custom type arrives as null.
	 */
	public String customType;
	
	/**
	 * Leaves every field null; callers fill them through the setters or the public fields.
	 */
	public DisableProjectCustomCommand() {
	
	}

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
