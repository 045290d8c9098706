/*
 * Reply wrapper named as the response class by GetUserKeyInfoRequest; its GetUserKeyInfoResponse
 * payload stays null until it is set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetUserKeyInfoRestResponse extends RestResponseBase {
	public GetUserKeyInfoResponse response;

	public GetUserKeyInfoRestResponse() {
	}

	public GetUserKeyInfoResponse getResponse() {
		return this.response;
	}

	public void setResponse(GetUserKeyInfoResponse response) {
		this.response = response;
	}

}
