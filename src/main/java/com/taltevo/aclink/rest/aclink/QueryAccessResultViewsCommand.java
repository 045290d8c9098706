/*
 * Request for one page of result views, filtered by keyword and scoped by server and owner.
 * Callers set the public fields directly or through the setters, and toString renders the whole
 * object as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class QueryAccessResultViewsCommand {
	public Long serverId;
	public Long ownerId;
	public Byte ownerType;
	public String keyword;
	/**
	 * Both paging fields are boxed, so a caller can leave them null; this class supplies no
	 * defaults.
	 */
	public Long pageAnchor;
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
		// JSON output means log lines show the field values instead of an identity hash.
		return StringHelper.toJsonString(this);
	}

}
