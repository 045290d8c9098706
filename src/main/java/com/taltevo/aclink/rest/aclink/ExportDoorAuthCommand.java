/*
 * Carries the filters for exporting door authorizations: a required doorId, a startTime to endTime
 * window, a keyword, a status byte, and anchor-based paging through pageAnchor and pageSize.
 * toString prints the command as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ExportDoorAuthCommand {
	@NotNull
    public Long doorId;
    public Long startTime;
    public Long endTime;
    public String keyword;
    public Byte status;
    /**
     * The anchor is only carried here; nothing in this class derives the next one.
     */
    public Long pageAnchor;
    public Integer pageSize;
	public Long getDoorId() {
		return doorId;
	}
	public void setDoorId(Long doorId) {
		this.doorId = doorId;
	}
	public Long getEndTime() {
		return endTime;
	}
	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public Long getPageAnchor() {
		return pageAnchor;
	}
	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}
	public Integer getPageSize() {
		return pageSize;
	}
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
	public Long getStartTime() {
		return startTime;
	}
	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}
	public Byte getStatus() {
		return status;
	}
	public void setStatus(Byte status) {
		this.status = status;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
