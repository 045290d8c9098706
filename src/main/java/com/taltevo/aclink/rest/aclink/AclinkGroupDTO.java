/*
 * Describes a group of doors as a mutable bean. It holds the group's ids and names, owner, status
 * and type bytes, a creation time, a count, the maxCount and maxDuration limits, and the member
 * doors as DoorAccessLiteDTO entries. Fields are public with plain getters and setters, and
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class AclinkGroupDTO {
	/**
	 * count is set on its own and is not derived from the size of doors, so the two can differ
	 * unless the caller keeps them in step.
	 */
	public Integer count;
	public Timestamp createTime;
	public String dispalyName;
	/**
	 * The ItemType annotation names DoorAccessLiteDTO, the same type as the list's type argument,
	 * and doors stays null until it is set.
	 */
	@ItemType(DoorAccessLiteDTO.class)
	public List<DoorAccessLiteDTO> doors;
	public Long groupId;
	public String groupName;
	public Long id;
    public Integer maxCount;
    public Integer maxDuration;
    public Long ownerId;
    public Byte ownerType;
    public Byte status;
	public Byte type;
	
	public Integer getCount() {
		return count;
	}
	public Timestamp getCreateTime() {
		return createTime;
	}
	public String getDispalyName() {
		return dispalyName;
	}
	public List<DoorAccessLiteDTO> getDoors() {
		return doors;
	}
	public Long getGroupId() {
		return groupId;
	}
	public String getGroupName() {
		return groupName;
	}
	public Long getId() {
		return id;
	}
    public Integer getMaxCount() {
        return maxCount;
    }
    public Integer getMaxDuration() {
        return maxDuration;
    }
	public Long getOwnerId() {
		return ownerId;
	}
	public Byte getOwnerType() {
		return ownerType;
	}
	public Byte getStatus() {
		return status;
	}
	public Byte getType() {
		return type;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	public void setDispalyName(String dispalyName) {
		this.dispalyName = dispalyName;
	}
	public void setDoors(List<DoorAccessLiteDTO> doors) {
		this.doors = doors;
	}
	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public void setId(Long id) {
		this.id = id;
	}
    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }
    public void setMaxDuration(Integer maxDuration) {
        this.maxDuration = maxDuration;
    }
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setOwnerType(Byte ownerType) {
		this.ownerType = ownerType;
	}
	public void setStatus(Byte status) {
		this.status = status;
	}
	public void setType(Byte type) {
		this.type = type;
	}
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
