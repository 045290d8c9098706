/*
 * Query command for operation quick notes: community id, keywords, page anchor and size, namespace
 * id, app id, current PM id and a homeDisplay byte. Every field is boxed and may be null, and
 * toString renders JSON through StringHelper.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public class ListOrganizationOperationQuickNotesCommand {

	public Long communityId;
	public String keywords;
	/**
	 * Same paging pair as ListOrganizationQuickNotesCommand: a Long anchor and an Integer size,
	 * with no default.
	 */
	public Long pageAnchor;
	public Integer pageSize;
	public Integer namespaceId;
	public Long appId;
	/**
	 * currentPMId is carried as a Long next to appId; neither is validated here.
	 */
	public Long currentPMId;
	/**
	 * Boxed Byte, so null means unset, which differs from both documented values.
	 */
	public Byte homeDisplay;//0: 手机端隐藏1：手机端显示
	public Long getAppId() {
		return appId;
	}
	public Long getCommunityId() {
		return communityId;
	}
	public Long getCurrentPMId() {
		return currentPMId;
	}
	public Byte getHomeDisplay() {
		return homeDisplay;
	}
	public String getKeywords() {
		return keywords;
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
	public void setAppId(Long appId) {
		this.appId = appId;
	}
	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}
	public void setCurrentPMId(Long currentPMId) {
		this.currentPMId = currentPMId;
	}
	public void setHomeDisplay(Byte homeDisplay) {
		this.homeDisplay = homeDisplay;
	}
	public void setKeywords(String keywords) {
		this.keywords = keywords;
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
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	
}
