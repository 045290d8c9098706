/*
 * Holds scope values plus three paging values: paginationType, pageAnchor and pageSize. None has a
 * default or a check, so any may be null. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.energychargingitem;

import com.taltevo.util.StringHelper;

public class ListEnergyChargingItemsCommand {

	public Long    categoryId;
	public Integer namespaceId;
	public String  ownerType;
	public Long    ownerId;
	public String  paginationType;
	/**
	 * A Long, the same type as nextPageAnchor in ListEnergyChargingItemsResponse, so that value
	 * can be set here directly for the following request.
	 */
	public Long    pageAnchor;
	/**
	 * Boxed with no default, so a null, zero or negative size passes through this class unchanged.
	 */
	public Integer pageSize;
	public Long    orgId;

	public Long getCategoryId() {
		return categoryId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOrgId() {
        return orgId;
    }
	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public String getPaginationType() {
		return paginationType;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setPaginationType(String paginationType) {
		this.paginationType = paginationType;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
