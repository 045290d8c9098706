/*
 * Wraps one AclinkServerDTO as the response payload of a RestResponseBase reply, read and replaced
 * through getResponse and setResponse.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ServerConnectingRestResponse extends RestResponseBase {

	public AclinkServerDTO response;

	public AclinkServerDTO getResponse() {
		return response;
	}

	public void setResponse(AclinkServerDTO response) {
		this.response = response;
	}

}
