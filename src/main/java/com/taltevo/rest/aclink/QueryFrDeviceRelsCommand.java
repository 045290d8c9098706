/*
 * Request bean for a paged lookup of Fr device relations for several owners at once, with one
 * ownerType shared by every id in ownerIds. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class QueryFrDeviceRelsCommand {
	/**
	 * setOwnerIds stores the caller's list reference without copying it, so later changes to that
	 * list show through here.
	 */
	public List<Long> ownerIds;
	public Byte ownerType;
	public Long pageAnchor;
	public Integer pageSize;

	public List<Long> getOwnerIds() {
		return ownerIds;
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

	public void setOwnerIds(List<Long> ownerIds) {
		this.ownerIds = ownerIds;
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
