/*
 * Extends RestResponseBase with an AclinkGetServerKeyResponse payload, kept in one public response
 * field shared with its getter and setter.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.AclinkGetServerKeyResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminGetServerKeyRestResponse extends RestResponseBase {
	public AclinkGetServerKeyResponse response;

	public AclinkGetServerKeyResponse getResponse() {
		return response;
	}

	public void setResponse(AclinkGetServerKeyResponse response) {
		this.response = response;
	}

}
