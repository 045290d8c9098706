/*
 * RestResponseBase envelope whose payload is a GetUserListResponse. It stays null until
 * setResponse is called.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetUserListRestResponse extends RestResponseBase {

	public GetUserListResponse response;

	public GetUserListRestResponse() {
		
	}
	
	public GetUserListResponse getResponse() {
		return response;
	}

	public void setResponse(GetUserListResponse response) {
		this.response = response;
	}

}
