/*
 * Carries a batch request against one bill group: the required billGroupId, an optional list of
 * chosen bill ids, the category, organization and owner context, and a list of SubItemDTO entries.
 * The @NotNull constraint on billGroupId is Bean Validation metadata and takes effect only where a
 * validator checks the object. toString renders the command through StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class BatchExemptionBillItemsCommand {
	
	@NotNull
	public Long billGroupId;
	
	// 多选的billId
	public List<Long> billIdList;
	
	public Long categoryId;
	public Long ownerId;
    public String ownerType;
    
	public Long organizationId;
	/**
	 * Declares SubItemDTO as the element type of the list through the project's ItemType
	 * annotation.
	 */
	@ItemType(SubItemDTO.class)
	public List<SubItemDTO> subItemDTOList;
	/**
	 * 是否校验权限，默认true，指定false则忽略权限校验
	 */
	public Boolean checkPrivilegeFlag = true;
	public Long getBillGroupId() {
		return billGroupId;
	}
	public List<Long> getBillIdList() {
		return billIdList;
	}
	public Long getCategoryId() {
		return categoryId;
	}
	public Boolean getCheckPrivilegeFlag() {
		return checkPrivilegeFlag;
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
	public void setBillGroupId(Long billGroupId) {
		this.billGroupId = billGroupId;
	}
	public void setBillIdList(List<Long> billIdList) {
		this.billIdList = billIdList;
	}
	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}
	public void setCheckPrivilegeFlag(Boolean checkPrivilegeFlag) {
		this.checkPrivilegeFlag = checkPrivilegeFlag;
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
	
	public List<SubItemDTO> getSubItemDTOList() {
		return subItemDTOList;
	}
	
	public void setSubItemDTOList(List<SubItemDTO> subItemDTOList) {
		this.subItemDTOList = subItemDTOList;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
