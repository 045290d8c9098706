/*
 * Request body for moving an opportunity to a new step. It carries the opportunity, its scope
 * identifiers, and form-field values for the step, probability and expected deal date. The formId,
 * moduleId and moduleType fields are marked @NotNull, so a Bean Validation pass rejects the
 * command if any of them is null; the other fields may be left empty. toString delegates to the
 * shared JSON helper.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ChangeOpportunityStepCommand {
	public Long appId;
	public Long communityId;

	/**
	 * These constraints only apply where a caller runs Bean Validation on the object. Filling the
	 * public fields directly does not check them.
	 */
	@NotNull
	public Long formId;

	@NotNull
	public Long moduleId;
	@NotNull
	public String moduleType;
	/**
	 * namespaceId is an Integer, while the other identifiers here are Long. Code that copies
	 * values between commands must keep the types distinct.
	 */
	public Integer namespaceId;
	public Long opportunityId;
	public Long organizationId;
	/**
	 * The step, probability and expected date are each typed as GeneralFormFieldDTO rather than a
	 * plain number or date. Each value therefore arrives in the same form-field shape as the rest
	 * of the general form.
	 */
	public GeneralFormFieldDTO step;
	public GeneralFormFieldDTO probability;
	public GeneralFormFieldDTO expectDealDate;

	public Long getAppId() {
		return appId;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public GeneralFormFieldDTO getExpectDealDate() {
		return expectDealDate;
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

	public GeneralFormFieldDTO getProbability() {
		return probability;
	}

	public GeneralFormFieldDTO getStep() {
		return step;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setExpectDealDate(GeneralFormFieldDTO expectDealDate) {
		this.expectDealDate = expectDealDate;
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

	public void setProbability(GeneralFormFieldDTO probability) {
		this.probability = probability;
	}

	public void setStep(GeneralFormFieldDTO step) {
		this.step = step;
	}

	@Override
	public String toString() {
		// The JSON text follows the public fields, so adding or renaming a field changes what this
		// method prints.
		return StringHelper.toJsonString(this);
	}

}
