/*
 * Holds a GetCurrentUserDetailIdResponse as the response payload on top of RestResponseBase, so
 * callers read that type through getResponse.
 */
package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

public class GetCurrentUserContactSimpleInfoRestResponse extends RestResponseBase {
	private GetCurrentUserDetailIdResponse response;

	public GetCurrentUserDetailIdResponse getResponse() {
		return response;
	}

	public void setResponse(GetCurrentUserDetailIdResponse response) {
		this.response = response;
	}
	
}
