/*
 * Request bean for creating a finance account item: a name and a full name, a mnemonic code, a
 * typeId, and the namespace, organization and owner that scope it. Each public field has matching
 * getters and setters, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class CreateFinanceAccountItemCommand {
	/**
	 * itemFullName and itemName are set separately, and neither is derived from the other.
	 */
	public String itemFullName;
	public String itemName;
	public String mnemonicCode;
	public Integer namespaceId;
	public Long organizationId;
	public Long ownerId;
	public String ownerType;
	/**
	 * typeId is a plain Long, and nothing in this class checks it against any type created through
	 * CreateFinanceAccountTypeCommand.
	 */
	public Long typeId;

	public CreateFinanceAccountItemCommand() {
	}

	public String getItemFullName() {
		return itemFullName;
	}

	public String getItemName() {
		return itemName;
	}

	public String getMnemonicCode() {
		return mnemonicCode;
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

	public Long getTypeId() {
		return typeId;
	}

	public void setItemFullName(String itemFullName) {
		this.itemFullName = itemFullName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setMnemonicCode(String mnemonicCode) {
		this.mnemonicCode = mnemonicCode;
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

	public void setTypeId(Long typeId) {
		this.typeId = typeId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
