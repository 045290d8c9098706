/*
 * Request bean for a paged query of access-result views, scoped by server, owner type and owner id
 * and narrowed by an optional keyword. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class QueryAccessResultViewsCommand {
	public Long serverId;
	public Byte ownerType;
	public Long ownerId;
	public String keyword;
	/**
	 * This is the paging cursor: QueryAccessResultViewsResponse returns nextPageAnchor, which is
	 * the value to send here for the following page.
	 */
	public Long pageAnchor;
	/**
	 * pageSize is boxed, so an omitted size arrives as null rather than 0.
	 */
	public Integer pageSize;

	public String getKeyword() {
		return keyword;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public Byte getOwnerType() {
		return ownerType;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public Long getServerId() {
		return serverId;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(Byte ownerType) {
		this.ownerType = ownerType;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setServerId(Long serverId) {
		this.serverId = serverId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
