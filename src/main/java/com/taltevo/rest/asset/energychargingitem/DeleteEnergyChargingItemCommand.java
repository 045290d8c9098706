/*
 * Carries six unchecked, boxed values: namespace, owner type and id, organization, category and an
 * energy charging item id, any of which may be null. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.energychargingitem;

import com.taltevo.util.StringHelper;

public class DeleteEnergyChargingItemCommand {

	public Long    categoryId;
	public Integer namespaceId;
	public String  ownerType;
	public Long    ownerId;
	public Long    energyChargingItemId;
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

	/**
	 * This class has only the lowercase-e accessor pair for the item id, unlike the camel-case
	 * getter in the create and get-by-id commands. Code that reads the id must use this spelling
	 * or the public field.
	 */
	public Long getenergyChargingItemId() {
		return energyChargingItemId;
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

	public void setenergyChargingItemId(Long energyChargingItemId) {
		this.energyChargingItemId = energyChargingItemId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
