/*
 * Wraps a Boolean result in a RestResponseBase reply, and response is null until setResponse
 * assigns it.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;

public class AclinkCheckMonitorPrivilegeRestResponse extends RestResponseBase {
	public Boolean response;

	public Boolean getResponse() {
		return response;
	}

	public void setResponse(Boolean response) {
		this.response = response;
	}
}
