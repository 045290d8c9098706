package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * Input for computing overtime for an organization between a begin time and an end time, both Long
 * values. Unlike the leave-duration command, the times are numbers rather than strings, and
 * nothing here checks that begin precedes end.
 */
public class CalculateOverTimeDurationCommand {
	public Long organizationId;
    public Long overTimeBeginTime; // 开始时间
    public Long overTimeEndTime;   // 结束时间
    
	public Long getOrganizationId() {
		return organizationId;
	}
	public Long getOverTimeBeginTime() {
		return overTimeBeginTime;
	}
	public Long getOverTimeEndTime() {
		return overTimeEndTime;
	}
	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}
	public void setOverTimeBeginTime(Long overTimeBeginTime) {
		this.overTimeBeginTime = overTimeBeginTime;
	}
	public void setOverTimeEndTime(Long overTimeEndTime) {
		this.overTimeEndTime = overTimeEndTime;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
