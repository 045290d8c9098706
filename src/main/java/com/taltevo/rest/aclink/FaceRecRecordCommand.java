/*
 * Bundles the values a caller sets to request FaceRec records. These are owner, project, PM and
 * app ids, optional auth type, enter status, stranger flag, keyword, door and time range, and a
 * page anchor with a page size. Every field is public and boxed, and its getter and setter pass it
 * through unchanged, so any value left unset stays null. toString renders the object through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class FaceRecRecordCommand {
    public Byte ownerType;
    public Long ownerId;

    public Long currentProjectId;
    public Long currentPMId;
    public Long appId;

    public Byte authType;
    public Byte enterStatus;
    public Byte isStranger;
    public String keyword;
    /**
     * pageAnchor is a Long and pageSize an Integer, both nullable; no default or bound is applied
     * here, so a null, zero or negative size is kept exactly as given.
     */
    public Long pageAnchor;
    public Integer pageSize;
    
    public Long doorId;
    /**
     * startTime and endTime are plain Long values with no unit or ordering check here, so a start
     * later than the end is stored as is.
     */
    public Long startTime;
    public Long endTime;
	public Long getAppId() {
		return appId;
	}
	public Byte getAuthType() {
		return authType;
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
	public Byte getEnterStatus() {
		return enterStatus;
	}
	public Byte getIsStranger() {
		return isStranger;
	}
	public String getKeyword() {
		return keyword;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public Byte getOwnerType() {
		return ownerType;
	}
	public Long getPageAnchor() {
		return pageAnchor;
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
	public void setAuthType(Byte authType) {
		this.authType = authType;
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
	public void setEnterStatus(Byte enterStatus) {
		this.enterStatus = enterStatus;
	}
	public void setIsStranger(Byte isStranger) {
		this.isStranger = isStranger;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setOwnerType(Byte ownerType) {
		this.ownerType = ownerType;
	}
	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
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
