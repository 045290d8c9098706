/*
 * Carries the arguments for creating a general form. It has the same module, organization, owner
 * and project identifiers as CheckGeneralFormLimitCommand, plus a form name, a form attribute
 * string and three Byte flags. NotNull sits only on moduleId, moduleType and organizationId, and
 * takes effect only when a bean validator checks the object. Every other field may be null, and
 * the no-argument constructor sets nothing.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CreateGeneralFormCommand {
	@NotNull
	public Long moduleId;
	@NotNull
	public String moduleType;
	/**
	 * Not marked NotNull, unlike organizationId, so a request may omit the namespace.
	 */
	public Integer namespaceId;
	@NotNull
	public Long organizationId;
	public Long ownerId;
	public String ownerType;
	public Long projectId;
	public String projectType;
	/**
	 * Both businessData and formAttribute are free strings; this class neither parses nor
	 * validates them.
	 */
	public String businessData;
	// 业务参数（主要用于小区管家部分的业务）
	public String formAttribute;
	/**
	 * The three flags are boxed Bytes with no default, so an unset flag arrives as null rather
	 * than 0, and readers must handle that case.
	 */
	public Byte deleteFlag;
	public Byte modifyFlag;
	public Byte formValueSearchFlag;
	/**
	 * Unchecked here, so a null or empty form name passes through unchanged.
	 */
	public String formName;
	
	public CreateGeneralFormCommand() {
		
	}

	public String getBusinessData() {
		return businessData;
	}

	public Byte getDeleteFlag() {
		return deleteFlag;
	}

	public String getFormAttribute() {
		return formAttribute;
	}

	public String getFormName() {
		return formName;
	}

	public Byte getFormValueSearchFlag() {
		return formValueSearchFlag;
	}

	public Byte getModifyFlag() {
		return modifyFlag;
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

	public void setDeleteFlag(Byte deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	public void setFormAttribute(String formAttribute) {
		this.formAttribute = formAttribute;
	}

	public void setFormName(String formName) {
		this.formName = formName;
	}

	public void setFormValueSearchFlag(Byte formValueSearchFlag) {
		this.formValueSearchFlag = formValueSearchFlag;
	}

	public void setModifyFlag(Byte modifyFlag) {
		this.modifyFlag = modifyFlag;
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
