/*
 * Request body for reading one opportunity's values together with a process type. It is scoped by
 * app, community, namespace and organization, and no field is validated. toString renders it as
 * JSON.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

public class GetOpportunityValueWithProcessCommand {

	public Long appId;
	public Long communityId;
	public Integer namespaceId;
	public Long opportunityId;
	/**
	 * This command names the organization field orgId, while its sibling commands use
	 * organizationId. Mapping code must use the matching name.
	 */
	public Long orgId;
	/**
	 * The process type is a nullable Byte code, and this class does not limit its range.
	 */
	public Byte processType;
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
	public Long getOrgId() {
		return orgId;
	}
	public Byte getProcessType() {
		return processType;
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
	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}
	public void setProcessType(Byte processType) {
		this.processType = processType;
	}
	
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
