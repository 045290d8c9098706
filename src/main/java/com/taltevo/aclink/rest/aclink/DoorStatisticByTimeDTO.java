/*
 * Holds one point of a door statistic over time: a createTime label kept as a string, a numeric
 * logTime, and a count in number. It is Serializable and prints as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class DoorStatisticByTimeDTO implements Serializable {
	/**
	 * Keep this constant unchanged so that serialized instances stay readable across builds.
	 */
	public static final long serialVersionUID = -6411877436346746618L;

	public String createTime;
    public Long number;
    public Long logTime;
    
    public String getCreateTime() {
		return createTime;
	}
    
    public Long getLogTime() {
		return logTime;
	}
    
    public Long getNumber() {
		return number;
	}

    public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

    public void setLogTime(Long logTime) {
		this.logTime = logTime;
	}

    public void setNumber(Long number) {
		this.number = number;
	}

	@Override
	public String toString() {
	    return StringHelper.toJsonString(this);
	}
}
