/*
 * Request for a page of visitor-system tasks under a namespace and owner, filtered by a type code
 * and paged by anchor and size. toString renders it as JSON.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.util.StringHelper;

public class ListVisitorSysTasksCommand {
	 public Integer namespaceId;

	public String ownerType;

	public Long ownerId;
	
	/**
	 * A Byte type code; null leaves it unset, and this class does not check it.
	 */
	public Byte type;
	
	/**
	 * An Integer, the same type as nextPageAnchor in ListVisitorSysTasksResponse, so an anchor can
	 * be passed back without conversion.
	 */
	public Integer pageAnchor;

	public Integer pageSize;

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Integer getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public Byte getType() {
		return type;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setPageAnchor(Integer pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setType(Byte type) {
		this.type = type;
	}

	@Override
	public String toString() {
        return StringHelper.toJsonString(this);
    }
}
