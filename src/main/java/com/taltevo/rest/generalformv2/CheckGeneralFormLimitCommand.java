/*
 * Carries the arguments of a general-form limit check: module, namespace, organization, owner and
 * project identifiers, plus a businessData string. Only moduleId, moduleType and organizationId
 * carry NotNull, and that applies only when a bean validator is run on the object. The setters
 * themselves accept null. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CheckGeneralFormLimitCommand{
	@NotNull
	public Long moduleId;
	@NotNull
	public String moduleType;
	/**
	 * Integer rather than Long, and not marked NotNull, so an absent namespace arrives as null.
	 */
	public Integer namespaceId;
	@NotNull
	public Long organizationId;
	public Long ownerId;
	public String ownerType;
	public Long projectId;
	public String projectType;
	/**
	 * Kept as a raw string; nothing in this class parses or checks its content.
	 */
	public String businessData;
	
	public CheckGeneralFormLimitCommand() {
		
	}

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
