/*
 * Carries the input of a FaceRecStatic request. It holds owner type and id, project, PM and app
 * ids, a time-axis type, an optional door, a timeStamp and an optional start and end time. Fields
 * are public with plain accessors, and toString renders through StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class FaceRecStaticCommand {
    @NotNull
    public Byte ownerType;
    @NotNull
    public Long ownerId;

    public Long currentProjectId;
    public Long currentPMId;
    public Long appId;

    @NotNull
    public Byte timeAxisType;
    public Long doorId;
    @NotNull
    public Long timeStamp;
    public Long startTime;
    public Long endTime;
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
	public Long getStartTime() {
		return startTime;
	}
	public Byte getTimeAxisType() {
		return timeAxisType;
	}
	public Long getTimeStamp() {
		return timeStamp;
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
	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}
	public void setTimeAxisType(Byte timeAxisType) {
		this.timeAxisType = timeAxisType;
	}
	public void setTimeStamp(Long timeStamp) {
		this.timeStamp = timeStamp;
	}
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
