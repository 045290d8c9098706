/*
 * Adds a Boolean payload to RestResponseBase. Because it is boxed, the response can also be null.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;

public class AdminCheckAclinkPrivilegeRestResponse extends RestResponseBase {
	public Boolean response;

	public Boolean getResponse() {
		return response;
	}

	public void setResponse(Boolean response) {
		this.response = response;
	}

}
