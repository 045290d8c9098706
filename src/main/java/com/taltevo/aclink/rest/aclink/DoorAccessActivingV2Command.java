/*
 * Carries the values passed to a DoorAccessActivingV2Request: four required identifying fields
 * plus optional naming, location, grouping and ownership fields. Every field is public and also
 * exposed through a plain getter and setter, so callers may fill it either way. toString prints
 * the object as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class DoorAccessActivingV2Command {

    @NotNull
    public String firwareVer;

    @NotNull
    public Byte ownerType;

    @NotNull
    public Long ownerId;

    @NotNull
    public String hardwareId;

    /**
     * name, displayName and description are free text with no constraint; their getters return
     * them exactly as set, including null.
     */
    public String name;

    public String displayName;
    
    public String description;

    public Long creatorUid;

    /**
     * addressId and communalLevel are boxed types, so an unset value stays null rather than
     * defaulting to zero.
     */
    public Long addressId;
    public Byte communalLevel;
    
    public Long builidngId;
    
    public String floorNum;
    
    public Integer namespaceId;
    
    /**
     * doorNo is a Byte, so a set value lies between -128 and 127.
     */
    public Byte doorNo;
    
    public String address;
    
    public Long groupId;

    public String getFirwareVer() {
        return firwareVer;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public void setFirwareVer(String firwareVer) {
        this.firwareVer = firwareVer;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Byte getCommunalLevel() {
        return communalLevel;
    }

    public void setCommunalLevel(Byte communalLevel) {
        this.communalLevel = communalLevel;
    }

    public Long getBuilidngId() {
        return builidngId;
    }

    public void setBuilidngId(Long builidngId) {
        this.builidngId = builidngId;
    }

    public String getFloorNum() {
        return floorNum;
    }

    public void setFloorNum(String floorNum) {
        this.floorNum = floorNum;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Byte getDoorNo() {
        return doorNo;
    }

    public void setDoorNo(Byte doorNo) {
        this.doorNo = doorNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
