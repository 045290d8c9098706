/*
 * Query for requisition form values, filtered by module, organization, owner or project, a list of
 * form fields and an approval status, and paged by pageAnchor and pageSize. moduleId, moduleType,
 * organizationId and pageSize carry @NotNull, and the other fields may be null. toString renders
 * it as JSON through StringHelper.
 */
package com.taltevo.rest.requisition;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class SearchRequisitionValueCommand {
	
	@NotNull
	public Long moduleId;

	@NotNull
	public String moduleType;

	public Integer namespaceId;

	/**
	 * Required here, while PostRequisitionValueCommand leaves its organization id optional.
	 */
	@NotNull
	public Long organizationId;

	public Long ownerId;
	
	public String ownerType;
	
	public Long projectId;
	
	public String projectType;

	@ItemType(GeneralFormFieldDTO.class)
	public List<GeneralFormFieldDTO> formFields;

	/**
	 * A Long with no constraint; no allowed status values are declared in this class.
	 */
	public Long approvalStatus;
	
	/**
	 * Unconstrained and may be null, unlike pageSize just below.
	 */
	public Long pageAnchor;
    
	/**
	 * Boxed, so code that reads it into a primitive int throws NullPointerException if a null ever
	 * gets past validation.
	 */
	@NotNull
    public Integer pageSize;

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

	public List<GeneralFormFieldDTO> getFormFields() {
		return formFields;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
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

	/**
	 * Stores the given list by reference and does not copy it.
	 */
	public void setFormFields(List<GeneralFormFieldDTO> formFields) {
		this.formFields = formFields;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Sits after the other accessors but works the same way as they do.
	 */
	public Long getApprovalStatus() {
		return approvalStatus;
	}

	public void setApprovalStatus(Long approvalStatus) {
		this.approvalStatus = approvalStatus;
	}

	
    /**
     * Every field, including the formFields list, ends up in the JSON text.
     */
    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }

	
}
