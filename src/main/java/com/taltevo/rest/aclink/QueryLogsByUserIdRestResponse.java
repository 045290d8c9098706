/*
 * Wraps an AclinkQueryLogResponse payload in the shared RestResponseBase envelope through a plain
 * getter and setter.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.AclinkQueryLogResponse;

public class QueryLogsByUserIdRestResponse extends RestResponseBase {
	public AclinkQueryLogResponse response;

	public AclinkQueryLogResponse getResponse() {
		return response;
	}

	public void setResponse(AclinkQueryLogResponse response) {
		this.response = response;
	}

}
