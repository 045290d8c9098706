/*
 * Query command with a community id, keywords, page anchor, page size and namespace id, the same
 * five fields as ListOrganizationOperationQuickNotesCommand without appId, currentPMId and
 * homeDisplay; toString gives JSON.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public class ListOrganizationQuickNotesCommand {

	public Long communityId;
	public String keywords;
	/**
	 * All five fields are boxed and start null; no default page size is set here.
	 */
	public Long pageAnchor;
	public Integer pageSize;
	public Integer namespaceId;
	public Long getCommunityId() {
		return communityId;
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
	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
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
