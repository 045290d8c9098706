/*
 * Carries a Long payload on top of RestResponseBase. The boxed type lets the response be null as
 * well as a number.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;

public class AdminCheckDoorServerRelationRestResponse extends RestResponseBase {
	public Long response;

	public Long getResponse() {
		return response;
	}

	public void setResponse(Long response) {
		this.response = response;
	}

}
