package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class DoorAccessDTO {

    public String address;
    public String addressDetail;
    public String buildingName;
    /**
     * Byte and Integer fields here stay null until assigned, and unboxing a null one into a
     * primitive throws NullPointerException.
     */
    public Byte communalLevel;
    public String communityName;
    public Timestamp createTime;
    public String creatorName;
    public Integer defualtInvalidDuration;
    public String description;
    public String displayName;
    /**
     * DoorAccessType.fromCode turns this Byte into an enum; it returns null when the value is null
     * or is not one of the codes 0 to 7.
     */
    public Byte doorType;
    public Byte enableAmount;
    public Byte enableDuration;
    public String floorName;
    public String hardwareId;
    public Long id;
    public Double latitude;
    public Byte linkStatus;
    public String localAesKey;
    public Double longitude;
    public Integer maxCount;
    public Integer maxDuration;
    public String name;
    public String organizationName;
    public Long ownerId;
    public String ownerName;
    public Byte ownerType;
    public Byte role;
    /**
     * A nested object rather than an id, so it is null until assigned and must be checked before
     * reading its own fields.
     */
    public AclinkServerDTO server;
    public String version;
    public Byte doorNo;

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public Byte getCommunalLevel() {
        return communalLevel;
    }

    public String getCommunityName() {
        return communityName;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public Integer getDefualtInvalidDuration() {
        return defualtInvalidDuration;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * The only setter in the class, so only displayName can be changed through a method.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Byte getDoorType() {
        return doorType;
    }

    public Byte getEnableAmount() {
        return enableAmount;
    }

    public Byte getEnableDuration() {
        return enableDuration;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public Long getId() {
        return id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Byte getLinkStatus() {
        return linkStatus;
    }

    public String getLocalAesKey() {
        return localAesKey;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public Integer getMaxDuration() {
        return maxDuration;
    }

    public String getName() {
        return name;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public Byte getRole() {
        return role;
    }

    public AclinkServerDTO getServer() {
        return server;
    }

    public String getVersion() {
        return version;
    }

    public Byte getDoorNo() {
        return doorNo;
    }

    @Override
    public String toString() {
        // The string is built from the object as a whole, so any field added to the class also
        // shows up here.
        return StringHelper.toJsonString(this);
    }

}
