/*
 * REST envelope whose response field holds a CheckMobilePrivilegeResponse, null until it is
 * assigned directly or through setResponse.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class CheckMobilePrivilegeRestResponse extends RestResponseBase {
	public CheckMobilePrivilegeResponse response;

	public CheckMobilePrivilegeResponse getResponse() {
		return response;
	}

	public void setResponse(CheckMobilePrivilegeResponse response) {
		this.response = response;
	}
	 
}
