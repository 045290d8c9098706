/*
 * Response envelope extending RestResponseBase whose payload is a ListUsersTokensResponse from the
 * user package, reached through the public field or its accessors.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.ListUsersTokensResponse;

public class CheckUserTokensRestResponse extends RestResponseBase{
	public ListUsersTokensResponse response;

	public ListUsersTokensResponse getResponse() {
		return response;
	}

	public void setResponse(ListUsersTokensResponse response) {
		this.response = response;
	}
}
