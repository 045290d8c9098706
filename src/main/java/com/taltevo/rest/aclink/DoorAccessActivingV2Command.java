/*
 * Holds the fields of a DoorAccessActivingV2 request: the firwareVer and hardwareId of the unit,
 * its owner id and type, naming and location data such as floorNum, address, addressId and
 * builidngId, and optional creator, group, namespace, doorNo and communalLevel values. Accessors
 * and a StringHelper-based toString are the only behaviour.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class DoorAccessActivingV2Command {
	@NotNull
	public String firwareVer;
	public String name;
	public String displayName;
	public String description;
	public String floorNum;
	/**
	 * addressId and address are independent fields, so the command may carry an id, a text
	 * address, both or neither.
	 */
	public Long addressId;
	public String address;
	@NotNull
	public Long ownerId;
	@NotNull
	public Byte ownerType;
	@NotNull
	public String hardwareId;
	public Integer namespaceId;
	/**
	 * creatorUid, groupId and namespaceId are optional boxed values, and this class sets no
	 * default for them.
	 */
	public Long creatorUid;
	public Long groupId;
	public Long builidngId;
	/**
	 * doorNo and communalLevel are Byte values, so they range from -128 to 127 and are null when
	 * unset.
	 */
	public Byte doorNo;
	public Byte communalLevel;
	
	public DoorAccessActivingV2Command() {
		
	}

	public String getAddress() {
		return address;
	}

	public Long getAddressId() {
		return addressId;
	}

	public Long getBuilidngId() {
		return builidngId;
	}

	public Byte getCommunalLevel() {
		return communalLevel;
	}

	public Long getCreatorUid() {
		return creatorUid;
	}

	public String getDescription() {
		return description;
	}

	public String getDisplayName() {
		return displayName;
	}

	public Byte getDoorNo() {
		return doorNo;
	}

	public String getFirwareVer() {
		return firwareVer;
	}

	public String getFloorNum() {
		return floorNum;
	}

	public Long getGroupId() {
		return groupId;
	}

	public String getHardwareId() {
		return hardwareId;
	}

	public String getName() {
		return name;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public Byte getOwnerType() {
		return ownerType;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddressId(Long addressId) {
		this.addressId = addressId;
	}

	public void setBuilidngId(Long builidngId) {
		this.builidngId = builidngId;
	}

	public void setCommunalLevel(Byte communalLevel) {
		this.communalLevel = communalLevel;
	}

	public void setCreatorUid(Long creatorUid) {
		this.creatorUid = creatorUid;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDoorNo(Byte doorNo) {
		this.doorNo = doorNo;
	}

	public void setFirwareVer(String firwareVer) {
		this.firwareVer = firwareVer;
	}

	public void setFloorNum(String floorNum) {
		this.floorNum = floorNum;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public void setHardwareId(String hardwareId) {
		this.hardwareId = hardwareId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(Byte ownerType) {
		this.ownerType = ownerType;
	}

    @Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }
}
