/*
 * Holds a map from String keys to CountDoorOpenRecordsDTO values, each value wrapping its own list
 * of per-door counters.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.Map;

public class CountDoorOpenRecordsResponse {

	public Map<String, CountDoorOpenRecordsDTO> data;

	public CountDoorOpenRecordsResponse() {
	
	}

	public Map<String, CountDoorOpenRecordsDTO> getData() {
		return data;
	}

	public void setData(Map<String, CountDoorOpenRecordsDTO> data) {
		this.data = data;
	}
	
    @Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }
}
