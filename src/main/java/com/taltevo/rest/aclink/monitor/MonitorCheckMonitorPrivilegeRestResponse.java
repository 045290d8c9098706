/*
 * Carries a single boxed Boolean result in the RestResponseBase envelope, so it can be true, false
 * or null.
 */
package com.taltevo.rest.aclink.monitor;

import com.taltevo.rest.RestResponseBase;

public class MonitorCheckMonitorPrivilegeRestResponse extends RestResponseBase {
	public Boolean response;

	public Boolean getResponse() {
		return response;
	}

	public void setResponse(Boolean response) {
		this.response = response;
	}
}
