/*
 * Adds a boxed Boolean payload to RestResponseBase, so a null response is possible besides true
 * and false.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;

public class AdminCheckMonitorPrivilegeRestResponse extends RestResponseBase {
	public Boolean response;

	public Boolean getResponse() {
		return response;
	}

	public void setResponse(Boolean response) {
		this.response = response;
	}

}
