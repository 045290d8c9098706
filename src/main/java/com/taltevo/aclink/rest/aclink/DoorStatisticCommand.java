/*
 * Gathers the inputs of a door statistic request: app, current PM, current project and owner
 * scope, an optional door id, a startTime to endTime window, and a page size. All fields are boxed
 * and carry no annotations, so any of them may be null and nothing here checks them. toString
 * renders the command as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorStatisticCommand {
	public Long appId;
	public Long currentPMId;
	public Long currentProjectId;
	public Long doorId;
	/**
	 * Neither this field nor its setter compares endTime with startTime.
	 */
	public Long endTime;
	public Long ownerId;
	/**
	 * A Byte code paired with ownerId; its allowed values are not defined in this class.
	 */
	public Byte ownerType;
	public Integer pageSize;
	public Long startTime;

	public Long getAppId() {
		return appId;
	}

	public Long getCurrentPMId() {
		return currentPMId;
	}

	public Long getCurrentProjectId() {
		return currentProjectId;
	}

	public Long getDoorId() {
		return doorId;
	}
	
	public Long getEndTime() {
		return endTime;
	}
	
	public Long getOwnerId() {
		return ownerId;
	}
	
	public Byte getOwnerType() {
		return ownerType;
	}
	
	public Integer getPageSize() {
		return pageSize;
	}
	
	public Long getStartTime() {
		return startTime;
	}
	
	public void setAppId(Long appId) {
		this.appId = appId;
	}
	
	public void setCurrentPMId(Long currentPMId) {
		this.currentPMId = currentPMId;
	}
	
	public void setCurrentProjectId(Long currentProjectId) {
		this.currentProjectId = currentProjectId;
	}
	
	public void setDoorId(Long doorId) {
		this.doorId = doorId;
	}
	
	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	
	public void setOwnerType(Byte ownerType) {
		this.ownerType = ownerType;
	}
	
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
	
	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
