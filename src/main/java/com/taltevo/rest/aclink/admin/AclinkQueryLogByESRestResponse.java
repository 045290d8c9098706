/*
 * Wraps an AclinkQueryLogResponse in a RestResponseBase reply, and response stays null until
 * setResponse assigns it.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.AclinkQueryLogResponse;

public class AclinkQueryLogByESRestResponse extends RestResponseBase {
	public AclinkQueryLogResponse response;

	public AclinkQueryLogResponse getResponse() {
		return response;
	}

	public void setResponse(AclinkQueryLogResponse response) {
		this.response = response;
	}
	
}
