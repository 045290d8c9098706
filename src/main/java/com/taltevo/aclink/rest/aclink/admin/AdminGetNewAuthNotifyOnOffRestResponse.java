/*
 * Carries a boxed Boolean payload on top of RestResponseBase, so the response may be null as well
 * as true or false.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;

public class AdminGetNewAuthNotifyOnOffRestResponse extends RestResponseBase {
	public Boolean response;

	public Boolean getResponse() {
		return response;
	}

	public void setResponse(Boolean response) {
		this.response = response;
	}

}
