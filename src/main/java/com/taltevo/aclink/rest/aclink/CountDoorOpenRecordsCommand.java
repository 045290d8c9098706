/*
 * Request parameters for counting door openings: a required application key, a list of MAC
 * addresses, and a start and an end time held as Long values, with toString giving JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class CountDoorOpenRecordsCommand {
	@NotNull
	public String appKey;
	public List<String> macAddresses;
	public Long startTime;
	public Long endTime;

	public String getAppKey() {
		return appKey;
	}

	public Long getEndTime() {
		return endTime;
	}

	public List<String> getMacAddresses() {
		return macAddresses;
	}

	public Long getStartTime() {
		return startTime;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public void setMacAddresses(List<String> macAddresses) {
		this.macAddresses = macAddresses;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
