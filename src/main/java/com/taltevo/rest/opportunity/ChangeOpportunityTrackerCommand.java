/*
 * Request body for reassigning an opportunity's tracker, passed as one form-field value. It uses
 * the same scope fields as the step-change command, and the same three @NotNull constraints on
 * formId, moduleId and moduleType. Those constraints are only enforced when Bean Validation runs
 * on the object. toString renders the command as JSON.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ChangeOpportunityTrackerCommand {
	public Long appId;
	public Long communityId;

	@NotNull
	public Long formId;

	@NotNull
	public Long moduleId;
	@NotNull
	public String moduleType;
	public Integer namespaceId;
	public Long opportunityId;
	public Long organizationId;

	/**
	 * The tracker is a GeneralFormFieldDTO, the same form-field type the step command uses, not a
	 * bare user id.
	 */
	public GeneralFormFieldDTO tracker;

	public Long getAppId() {
		return appId;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public Long getFormId() {
		return formId;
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

	public Long getOpportunityId() {
		return opportunityId;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public GeneralFormFieldDTO getTracker() {
		return tracker;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setFormId(Long formId) {
		this.formId = formId;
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

	public void setOpportunityId(Long opportunityId) {
		this.opportunityId = opportunityId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public void setTracker(GeneralFormFieldDTO tracker) {
		this.tracker = tracker;
	}

	@Override
	public String toString() {
		// The output follows the public fields, so it changes whenever a field is added or
		// renamed.
		return StringHelper.toJsonString(this);
	}

}
