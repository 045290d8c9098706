/*
 * Maps string keys to CountDoorOpenRecordsDTO groups of per-door counts, with accessors for the
 * map and a toString that renders JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.Map;

public class CountDoorOpenRecordsResponse {
	public Map<String, CountDoorOpenRecordsDTO> data;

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
