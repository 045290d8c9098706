/*
 * REST response whose payload is a nullable Boolean, so callers must handle null as well as true
 * and false.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class CheckAclinkPrivilegeRestResponse extends RestResponseBase {

	public Boolean response;

	public Boolean getResponse() {
		return response;
	}

	public void setResponse(Boolean response) {
		this.response = response;
	}

	
	
}
