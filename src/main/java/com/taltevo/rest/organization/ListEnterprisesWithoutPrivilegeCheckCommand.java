/*
 * Holds a page anchor and a page size together with a managing organization id, a namespace id,
 * keywords, a community id, a building id and a building name, all nullable. Unlike most commands
 * in this package it has no toString override, so printing it gives Object's default identity form
 * rather than JSON.
 */
package com.taltevo.rest.organization;

public class ListEnterprisesWithoutPrivilegeCheckCommand {
	
	/**
	 * pageAnchor is a Long and pageSize an Integer; neither has a default, so whoever reads them
	 * must handle null.
	 */
	public Long pageAnchor;
	public Integer pageSize;
	
	public Long manageOrganizationId;
	
	/**
	 * namespaceId is an Integer, while every other id here is a Long.
	 */
	public Integer namespaceId;
	public String keywords;
	
	public Long communityId;
	/**
	 * buildingId and buildingName can both be set at once, and this class does nothing to
	 * reconcile them.
	 */
	public Long buildingId;
	public String buildingName;
	
	public Long getBuildingId() {
		return buildingId;
	}
	public String getBuildingName() {
		return buildingName;
	}
	public Long getCommunityId() {
		return communityId;
	}
	public String getKeywords() {
		return keywords;
	}
	public Long getManageOrganizationId() {
		return manageOrganizationId;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public Long getPageAnchor() {
		return pageAnchor;
	}
	public Integer getPageSize() {
		return pageSize;
	}
	public void setBuildingId(Long buildingId) {
		this.buildingId = buildingId;
	}
	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}
	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}
	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}
	public void setManageOrganizationId(Long manageOrganizationId) {
		this.manageOrganizationId = manageOrganizationId;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}


}
