/*
 * Response envelope extending RestResponseBase whose response field holds a
 * CheckUserIdentifierExistsFlagResponse payload; the field is public and also reachable through
 * the accessors.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.CheckUserIdentifierExistsFlagResponse;

public class CheckUserIdentifierExistsRestResponse extends RestResponseBase{

	public CheckUserIdentifierExistsFlagResponse response;

	public CheckUserIdentifierExistsFlagResponse getResponse() {
		return response;
	}

	public void setResponse(CheckUserIdentifierExistsFlagResponse response) {
		this.response = response;
	}
	
	
}
