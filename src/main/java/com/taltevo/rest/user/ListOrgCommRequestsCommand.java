/*
 * Paged request for one community: a required community id plus an optional anchor and page size.
 * toString emits JSON via StringHelper.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListOrgCommRequestsCommand {

	@NotNull
	public Long communityId;

	/**
	 * Both paging fields are nullable and get no defaults here.
	 */
	public Long pageAnchor;
	public Integer pageSize;

	public ListOrgCommRequestsCommand() {

	}

	public Long getCommunityId() {
		return communityId;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
