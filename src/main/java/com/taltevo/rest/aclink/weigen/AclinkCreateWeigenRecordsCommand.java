/*
 * Holds the fields of one command, with two Long times, a boxed Boolean flag, a String of records
 * and a Long sn. The setters store values exactly as given with no checks, and toString hands the
 * whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

public class AclinkCreateWeigenRecordsCommand {
	public Long checkTime;
	public Long clockTime;
	/**
	 * Boxed, so this flag has three states: true, false and unset (null).
	 */
	public Boolean needCheckTime;	
	public String records;
	/**
	 * sn is a Long here, while BaseWeigenCommand and AddControllerCommand declare sn as Integer.
	 */
	public Long sn;

	public Long getCheckTime() {
		return checkTime;
	}

	public Long getClockTime() {
		return clockTime;
	}

	public Boolean getNeedCheckTime() {
		return needCheckTime;
	}

	public String getRecords() {
		return records;
	}

	public Long getSn() {
		return sn;
	}

	public void setCheckTime(Long checkTime) {
		this.checkTime = checkTime;
	}

	public void setClockTime(Long clockTime) {
		this.clockTime = clockTime;
	}

	public void setNeedCheckTime(Boolean needCheckTime) {
		this.needCheckTime = needCheckTime;
	}

	public void setRecords(String records) {
		this.records = records;
	}

	public void setSn(Long sn) {
		this.sn = sn;
	}
	
	/**
	 * Any string concatenation or logging of the command goes through StringHelper.toJsonString.
	 */
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
