/*
 * Request bean for creating a finance account type, carrying only a typeName and the namespace,
 * organization and owner that scope it, with toString delegating to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class CreateFinanceAccountTypeCommand {
	public Integer namespaceId;
	public Long organizationId;
	public Long ownerId;
	public String ownerType;
	/**
	 * typeName may arrive null or empty, because this bean does not check it.
	 */
	public String typeName;
	
	/**
	 * The explicit no-argument constructor does nothing beyond leaving every field null.
	 */
	public CreateFinanceAccountTypeCommand() {
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
