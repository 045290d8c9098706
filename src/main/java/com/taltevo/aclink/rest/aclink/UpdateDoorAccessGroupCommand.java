/*
 * Request payload for changing a door access group: groupId picks the group and is the only field
 * marked @NotNull, while name, limits, status and door ids travel alongside. Accessors read and
 * write the public fields, and toString delegates to StringHelper for JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class UpdateDoorAccessGroupCommand {
	@NotNull
	public Long groupId;
	public String groupName;
	/**
	 * maxCount and maxDuration are boxed Integers, so null stays distinct from zero; no range or
	 * unit is enforced here.
	 */
	public Integer maxCount;
	public Integer maxDuration;
	public Byte status;
	public List<Long> doorIds;
	
	public Long getGroupId() {
		return groupId;
	}
	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public Integer getMaxCount() {
		return maxCount;
	}
	public void setMaxCount(Integer maxCount) {
		this.maxCount = maxCount;
	}
	public Integer getMaxDuration() {
		return maxDuration;
	}
	public void setMaxDuration(Integer maxDuration) {
		this.maxDuration = maxDuration;
	}
	public Byte getStatus() {
		return status;
	}
	public void setStatus(Byte status) {
		this.status = status;
	}
	public List<Long> getDoorIds() {
		return doorIds;
	}
	public void setDoorIds(List<Long> doorIds) {
		this.doorIds = doorIds;
	}
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
