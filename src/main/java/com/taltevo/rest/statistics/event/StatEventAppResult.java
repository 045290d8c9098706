/*
 * Pairs a param string with a Long count. Both fields are public, start null, and toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.statistics.event;

import com.taltevo.util.StringHelper;

public class StatEventAppResult {
	
	public Long count;
	
	public String param;

	public Long getCount() {
		return count;
	}

	public String getParam() {
		return param;
	}

	public void setCount(Long count) {
		this.count = count;
	}

	public void setParam(String param) {
		this.param = param;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
