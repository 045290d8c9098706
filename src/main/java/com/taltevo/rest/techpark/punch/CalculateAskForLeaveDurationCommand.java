/*
 * Input for computing the length of a leave request: an organization id, start and end times held
 * as strings, and a time-unit string. Nothing here parses or validates those strings, so format
 * checks fall to whatever consumes the command.
 */
package com.taltevo.rest.techpark.punch;

public class CalculateAskForLeaveDurationCommand {

	public String endTime;
	public Long organizationId;
	public String startTime;
	public String timeUnit;
	
	public String getEndTime() {
		return endTime;
	}
	public Long getOrganizationId() {
		return organizationId;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getTimeUnit() {
		return timeUnit;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setTimeUnit(String timeUnit) {
		this.timeUnit = timeUnit;
	}
}
