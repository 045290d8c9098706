/*
 * Serializable carrier for the context of a parking recharge action: app, plate number, community,
 * family, namespace, organization, parking lot and module ids, plus byte flags for invoice type
 * and client handler type. Every field is a nullable wrapper or String with a plain getter/setter
 * pair, and toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class ParkingRechargeActionData implements Serializable {
	/**
	 * Fixed serialization id. Keeping it unchanged lets previously serialized instances still
	 * deserialize after the class changes, while altering it makes Java serialization reject them.
	 */
	public static final long serialVersionUID = -7134989050392679006L;
	public Long appId;
	public String plateNumber;
	public Long communityId;
	public Long familyId;
	public Integer namespaceId;
	public Long organizationId;
	public Long parkingLotId;
	public Long moduleId;
	public Byte invoiceTypeFlag;
	public Byte clientHandlerType;

	public Long getAppId() {
		return appId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public Long getFamilyId() {
		return familyId;
	}

	public void setFamilyId(Long familyId) {
		this.familyId = familyId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	
	public Long getParkingLotId() {
		return parkingLotId;
	}

	public void setParkingLotId(Long parkingLotId) {
		this.parkingLotId = parkingLotId;
	}

	public Byte getInvoiceTypeFlag() {
		return invoiceTypeFlag;
	}

	public void setInvoiceTypeFlag(Byte invoiceTypeFlag) {
		this.invoiceTypeFlag = invoiceTypeFlag;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	public Byte getClientHandlerType() {
		return clientHandlerType;
	}

	public void setClientHandlerType(Byte clientHandlerType) {
		this.clientHandlerType = clientHandlerType;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	/**
	 * Static accessor that returns the serialVersionUID constant and reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
