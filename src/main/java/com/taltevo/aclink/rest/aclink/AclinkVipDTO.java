/*
 * Holds one record with names, contact and door fields, an owner id and type, a time window and a
 * status. It also carries a list of AclinkVipReceptionDTO targets and lists of user and
 * organization ids. Every field is public and has a getter and setter that only store or return
 * the reference, so lists are shared with the caller rather than copied. toString renders the
 * whole record through StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class AclinkVipDTO {

    public Long id;
    public String name;
    public String title;
    public String imgUrl;
    public Long authId;
    public String welcome;
    public Long ownerId;
    /**
     * ownerType, type, Status and syncStatus are raw Byte values; nothing in this class converts
     * them to enum constants.
     */
    public Byte ownerType;
    public Byte type;
    public Long userId;
    public String phone;
    /**
     * startTime and endTime are plain Long values, while createTime below uses java.sql.Timestamp,
     * so the two kinds of time need different handling.
     */
    public Long startTime;
    public Long endTime;
    /**
     * Unlike every other field this one is capitalized; getStatus and setStatus read and write it
     * under the lowercase name.
     */
    public Byte Status;
    public Byte syncStatus;
    public Long creatorUid;
    public String creatorName;
    public String doorName;
    public Timestamp createTime;
    /**
     * ItemType records AclinkVipReceptionDTO as the list element class, which the generic type
     * alone does not keep at run time.
     */
    @ItemType(AclinkVipReceptionDTO.class)
    public List<AclinkVipReceptionDTO> targets;
    public String organizationName;
    /**
     * Both id lists declare Long as their element class in the same way.
     */
    @ItemType(Long.class)
    public List<Long> userIds;
    @ItemType(Long.class)
    public List<Long> orgIds;

    public Long getAuthId() {
        return authId;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public String getDoorName() {
        return doorName;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public List<Long> getOrgIds() {
        return orgIds;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public String getPhone() {
        return phone;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Byte getStatus() {
        return Status;
    }

    public Byte getSyncStatus() {
        return syncStatus;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public List<AclinkVipReceptionDTO> getTargets() {
        return targets;
    }

    public String getTitle() {
        return title;
    }

    public Byte getType() {
        return type;
    }

    public Long getUserId() {
        return userId;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgIds(List<Long> orgIds) {
        this.orgIds = orgIds;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    /**
     * Writes the capitalized Status field.
     */
    public void setStatus(Byte status) {
        this.Status = status;
    }

    public void setSyncStatus(Byte syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setTargets(List<AclinkVipReceptionDTO> targets) {
        this.targets = targets;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Stores the given list without copying; a later change to it by the caller changes this
     * object too.
     */
    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
