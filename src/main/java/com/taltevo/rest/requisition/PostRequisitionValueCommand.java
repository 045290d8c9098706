/*
 * Request body for posting requisition form values: it names the module, the scope ids, the form
 * and an optional form value, the field values, and a business link. moduleId, moduleType and
 * formId carry @NotNull, while every other field is optional. The class holds data only, and
 * toString renders it as JSON through StringHelper.
 */
package com.taltevo.rest.requisition;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class PostRequisitionValueCommand {
	
	@NotNull
	public Long moduleId;

	@NotNull
	public String moduleType;

	public Integer namespaceId;

	public Long organizationId;

	public Long ownerId;

	public Long communityId;

	public Long appId;

	/**
	 * A null or empty list is not rejected by any constraint here.
	 */
	@ItemType(GeneralFormFieldDTO.class)
	public List<GeneralFormFieldDTO> formFields;

	public String businessType;

	/**
	 * businessType and businessId have no constraints, so either may be null on its own.
	 */
	public Long businessId;

	@NotNull
	public Long formId;

	/**
	 * Optional, unlike formId; the code here defines no meaning for a null value.
	 */
	public Long formValueId;
	
	/**
	 * A nullable Byte with no constraint; no allowed values are declared in this class.
	 */
	public Byte postFlag;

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

	public Long getCommunityId() {
		return communityId;
	}

	public Long getAppId() {
		return appId;
	}

	public List<GeneralFormFieldDTO> getFormFields() {
		return formFields;
	}

	public String getBusinessType() {
		return businessType;
	}

	public Long getBusinessId() {
		return businessId;
	}

	public Long getFormId() {
		return formId;
	}

	public Long getFormValueId() {
		return formValueId;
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

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	/**
	 * Keeps the caller's list by reference, so later changes to it show in getFormFields.
	 */
	public void setFormFields(List<GeneralFormFieldDTO> formFields) {
		this.formFields = formFields;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public void setBusinessId(Long businessId) {
		this.businessId = businessId;
	}

	public void setFormId(Long formId) {
		this.formId = formId;
	}

	public void setFormValueId(Long formValueId) {
		this.formValueId = formValueId;
	}

	public Byte getPostFlag() {
		return postFlag;
	}

	public void setPostFlag(Byte postFlag) {
		this.postFlag = postFlag;
	}
	
    /**
     * Serializes every public field, so the whole formFields list appears in any logged output.
     */
    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }

}
