/*
 * Pairs one Long doorId with a list of Integer groupIds, both nullable and stored unchecked.
 */
package com.taltevo.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

import java.util.List;

public class WeigenConfigQrDTO {
	/**
	 * Group ids are Integer while doorId is Long, and setGroupIds keeps the caller's list by
	 * reference.
	 */
	public List<Integer> groupIds;
	public Long doorId;

	public Long getDoorId() {
		return doorId;
	}

	public List<Integer> getGroupIds() {
		return groupIds;
	}

	public void setDoorId(Long doorId) {
		this.doorId = doorId;
	}

	public void setGroupIds(List<Integer> groupIds) {
		this.groupIds = groupIds;
	}
	
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
