/*
 * Carries the inputs for listing standard price change logs. Owner type and owner id are required,
 * while the organization, app, standard price, namespace and category ids are optional filters.
 * The accessors only store values, and toString calls StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListStandardPriceLogsCommand {
	@NotNull
	public String ownerType;
	@NotNull
	public Long ownerId;
	public Long organizationId;
	public Long appId;
	public Long standardPriceId;
	public Integer namespaceId;
	public Long categoryId;

	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public Long getAppId() {
		return appId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public Long getStandardPriceId() {
		return standardPriceId;
	}

	public void setStandardPriceId(Long standardPriceId) {
		this.standardPriceId = standardPriceId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
