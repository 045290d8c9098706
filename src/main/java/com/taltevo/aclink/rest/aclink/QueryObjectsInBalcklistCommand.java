/*
 * Paged request for the objects in an owner's blacklist, identified by owner id and owner type,
 * with an anchor and a page size. toString gives the JSON form through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class QueryObjectsInBalcklistCommand {
	public Long ownerId;
	public Byte ownerType;
	/**
	 * Paging values are boxed and may be left null; this class sets no defaults.
	 */
	public Long pageAnchor;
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
