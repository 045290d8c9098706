/*
 * Carries one setting record as plain data: an id, an owner given by a type string plus an id, the
 * network name, the ids of the creating and deleting users, and a creation time. Every field is
 * public and also has a getter and setter that read and write that same field, so both access
 * paths stay in step.
 */
package com.taltevo.rest.wifi;

import java.sql.Timestamp;

/**
 * Data of a wifi setting.
 */
public class WifiSettingDTO {
    public Long id;
    public String ownerType;
    public Long ownerId;
    public String ssid;
    public Long creatorUid;
    public Long deleteUid;
    /**
     * java.sql.Timestamp is mutable and the getter returns the stored object, so a caller changing
     * it changes this DTO.
     */
    public Timestamp createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public Long getDeleteUid() {
        return deleteUid;
    }

    public void setDeleteUid(Long deleteUid) {
        this.deleteUid = deleteUid;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }
}
