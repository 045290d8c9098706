/*
 * Carries the settings for a third-party activation request. These are the names and description,
 * communal level, firmware version, the owning entity, the creator, the address, group, floor and
 * building, custom info strings, the door type and the namespace. Only ownerId, ownerType and
 * doorType carry NotNull, so a validator accepts the command once those three are set, and every
 * other field may stay null. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class ThirdPartActivingCommand {
	public String displayName;
	public String name;
	public String description;
	public Byte communalLevel;		
	public String firwareVer;
	/**
	 * ownerId and ownerType together name the owner, and both must be non-null for validation to
	 * pass.
	 */
	@NotNull
	public Long ownerId;
	@NotNull
	public Byte ownerType;
	public Long creatorUid;
	/**
	 * addressId and the free-text address are separate fields, and this class does nothing to keep
	 * them consistent.
	 */
	public Long addressId;
	public Long groupId;
	public String floorNum;
	public String address;
	public Long builidngId;
	/**
	 * ItemType records String as the list's element type, which the generic declaration alone does
	 * not keep at runtime.
	 */
	@ItemType(String.class)
	public List<String> customInfo;
    /**
     * doorType is required here, as it is in ThirdPartCustomConfigCommand, while
     * ThirdPartInitCommand leaves its doorType without a constraint.
     */
    @NotNull
	public Byte doorType;
    public Integer namespaceId;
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
	public List<String> getCustomInfo() {
		return customInfo;
	}
	public String getDescription() {
		return description;
	}
	public String getDisplayName() {
		return displayName;
	}
	public Byte getDoorType() {
		return doorType;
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
	public void setCustomInfo(List<String> customInfo) {
		this.customInfo = customInfo;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public void setDoorType(Byte doorType) {
		this.doorType = doorType;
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
