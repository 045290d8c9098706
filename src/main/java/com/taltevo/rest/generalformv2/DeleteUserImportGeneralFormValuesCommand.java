/*
 * Carries a form id, an organization id and a community id for deleting user-imported form values.
 * None of them is marked NotNull and the constructor sets nothing, so each may reach the handler
 * as null. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class DeleteUserImportGeneralFormValuesCommand {
	
	public Long formId;
	public Long organizationId;
	public Long communityId;
	public DeleteUserImportGeneralFormValuesCommand() {
	}
	public Long getCommunityId() {
		return communityId;
	}
	public Long getFormId() {
		return formId;
	}
	public Long getOrganizationId() {
		return organizationId;
	}
	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}
	public void setFormId(Long formId) {
		this.formId = formId;
	}
	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
