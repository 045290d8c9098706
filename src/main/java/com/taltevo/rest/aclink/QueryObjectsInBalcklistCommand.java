/*
 * Request bean for a paged query scoped to one owner by ownerId and ownerType, with pageAnchor as
 * the cursor and pageSize as the page length. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class QueryObjectsInBalcklistCommand {
	public Long ownerId;

	public Byte ownerType;

	public Long pageAnchor;

	/**
	 * pageSize is boxed, so an omitted page size stays null rather than defaulting to 0.
	 */
	public Integer pageSize;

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

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
