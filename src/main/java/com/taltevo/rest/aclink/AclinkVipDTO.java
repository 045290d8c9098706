/*
 * Carries one VIP record as public fields with getters and setters. It holds a name and type, an
 * owner id and type, creator details, a single user id beside a list of user ids, and a phone. It
 * also holds an organization name and ids, start and end times, status, title, welcome text, an
 * image, an auth id, targets, a sync status and a door name. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class AclinkVipDTO {
    public Long id;
    public String name;
    public Byte type;
    public Long ownerId;
    public Byte ownerType;
    public Long creatorUid;
    public Long userId;
    /**
     * The annotation names Long as the list's element type. userIds sits beside the single userId,
     * and no code here keeps the two consistent.
     */
    @ItemType(Long.class)
    public List<Long> userIds;
    public String creatorName;
    public String phone;
    /**
     * createTime is a Timestamp while startTime and endTime are plain Long values. Nothing here
     * converts between them, so callers must agree on what each Long holds.
     */
    public Timestamp createTime;
    public Long startTime;
    public Long endTime;
    /**
     * Spelled Status while the accessors are getStatus and setStatus, so the field and property
     * names differ only in case; syncStatus below is a separate Byte.
     */
    public Byte Status;
    public String title;
    public String welcome;
    public String imgUrl;
    public Long authId;
    public String organizationName;
    @ItemType(Long.class)
    public List<Long> orgIds;
    /**
     * Each element is an AclinkVipReceptionDTO, as the annotation names, and setTargets stores the
     * given list reference as is, without copying it.
     */
    @ItemType(AclinkVipReceptionDTO.class)
    public List<AclinkVipReceptionDTO> targets;
    public Byte syncStatus;
    public String doorName;
    
    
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
     * The parameter status and the field Status differ only in case, so the plain assignment
     * writes the field without needing this.
     */
    public void setStatus(Byte status) {
        Status = status;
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
     * Stores the caller's list object itself, so later changes to that list show through
     * getUserIds.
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
