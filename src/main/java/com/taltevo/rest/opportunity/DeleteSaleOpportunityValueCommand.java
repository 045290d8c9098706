/*
 * Request body for deleting the stored values of one opportunity. The opportunity is scoped by
 * app, community, namespace and organization, and no field is validated.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

public class DeleteSaleOpportunityValueCommand {

	public Long appId;
	public Long communityId;
	public Integer namespaceId;
	/**
	 * The only field naming the record affected; the rest are scope.
	 */
	public Long opportunityId;
	public Long organizationId;
	public Long getAppId() {
		return appId;
	}
	public Long getCommunityId() {
		return communityId;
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
	public void setAppId(Long appId) {
		this.appId = appId;
	}
	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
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
	
	
	@Override
    public String toString() {
        // The command is printed as JSON through the shared helper.
        return StringHelper.toJsonString(this);
    }
}
