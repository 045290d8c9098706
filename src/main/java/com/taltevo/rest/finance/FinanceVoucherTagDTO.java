/*
 * Describes one voucher tag. It holds the tag name and number, a default flag, a parent tag id,
 * and the namespace and owner it belongs to. FinanceVoucherDTO and FinanceVoucherFormDTO repeat
 * the tag id and name, and FinanceVoucherDTO also repeats the number.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class FinanceVoucherTagDTO {
	public Long id;
	/**
	 * Links this tag to another tag's id. Nothing here checks that the parent exists or guards
	 * against cycles.
	 */
	public Long parentId;
	/**
	 * namespaceId, ownerType and ownerId together give the scope the tag belongs to, in the same
	 * way as FindTaskCommand and FinancialReceivableDocumentDTO.
	 */
	public Integer namespaceId;
	public String ownerType;
	public Long ownerId;
	public String voucherTagName;
	public Integer voucherTagNumber;
	/**
	 * Nullable Byte code, like isDefault on FinanceVoucherFormDTO.
	 */
	public Byte isDefault;
	public Long getId() {
		return id;
	}
	public Byte getIsDefault() {
		return isDefault;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public String getOwnerType() {
		return ownerType;
	}
	public Long getParentId() {
		return parentId;
	}
	public String getVoucherTagName() {
		return voucherTagName;
	}
	public Integer getVoucherTagNumber() {
		return voucherTagNumber;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setIsDefault(Byte isDefault) {
		this.isDefault = isDefault;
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
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}
	public void setVoucherTagName(String voucherTagName) {
		this.voucherTagName = voucherTagName;
	}
	public void setVoucherTagNumber(Integer voucherTagNumber) {
		this.voucherTagNumber = voucherTagNumber;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
}
