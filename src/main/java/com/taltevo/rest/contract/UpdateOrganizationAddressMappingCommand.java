/*
 * Request to change the living status of one address mapping within a namespace. addressId and
 * namespaceId are @NotNull but livingStatus is not, so a valid request may arrive with a null
 * status. toString renders JSON.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class UpdateOrganizationAddressMappingCommand {

	@NotNull
	public Long addressId;
	/**
	 * 家庭入住状态
	 * @see com.taltevo.rest.organization.pm.AddressMappingStatus
	 */
	public Byte livingStatus;
	@NotNull
	public Integer namespaceId;

	public Long getAddressId() {
		return addressId;
	}
	public Byte getLivingStatus() {
		return livingStatus;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public void setAddressId(Long addressId) {
		this.addressId = addressId;
	}
	public void setLivingStatus(Byte livingStatus) {
		this.livingStatus = livingStatus;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	
	@Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }
	
}
