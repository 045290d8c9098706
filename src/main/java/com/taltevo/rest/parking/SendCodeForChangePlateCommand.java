/*
 * Holds a plate-change request: the current plate, the plate owner's phone and the target plate,
 * scoped by namespace, owner and lot. Unlike SetParkingRechargeRuleCommand, no field carries
 * @NotNull, so every field may arrive null.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

public class SendCodeForChangePlateCommand {
	/**
	 * Namespace is an Integer here while ownerId and parkingLotId are Long, matching the other
	 * commands in this package.
	 */
	public Integer namespaceId;
	public String originPlateNumber; //原车牌
	public String plateOwnerPhone;   //车主手机号
	public String targetPlateNumber; //要换的车牌号
	/**
	 * The owner pair and lot id scope the request as in the recharge-rule classes; nothing here
	 * checks that they agree.
	 */
	public Long ownerId;
	public String ownerType;
	public Long parkingLotId;
	
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public String getOriginPlateNumber() {
		return originPlateNumber;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public String getOwnerType() {
		return ownerType;
	}
	public Long getParkingLotId() {
		return parkingLotId;
	}
	public String getPlateOwnerPhone() {
		return plateOwnerPhone;
	}

	public String getTargetPlateNumber() {
		return targetPlateNumber;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOriginPlateNumber(String originPlateNumber) {
		this.originPlateNumber = originPlateNumber;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setParkingLotId(Long parkingLotId) {
		this.parkingLotId = parkingLotId;
	}

	public void setPlateOwnerPhone(String plateOwnerPhone) {
		this.plateOwnerPhone = plateOwnerPhone;
	}
	public void setTargetPlateNumber(String targetPlateNumber) {
		this.targetPlateNumber = targetPlateNumber;
	}
	
	@Override
    public String toString() {
        // Same StringHelper JSON text form as the other commands here.
        return StringHelper.toJsonString(this);
    }
}
