/*
 * Holds the Boolean result of the admin monitor privilege check in the response field of the
 * shared REST response base; it stays null until set.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.rest.RestResponseBase;

public class MonitorAdminCheckMonitorPrivilegeRestResponse extends RestResponseBase {

	public Boolean response;

	public MonitorAdminCheckMonitorPrivilegeRestResponse() {
	}

	public Boolean getResponse() {
		return this.response;
	}

	public void setResponse(Boolean response) {
		this.response = response;
	}

}
