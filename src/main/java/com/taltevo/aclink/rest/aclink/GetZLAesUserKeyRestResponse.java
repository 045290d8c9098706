/*
 * Response envelope whose single field carries a GetZLAesUserKeyResponse payload, which stays null
 * until it is assigned.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetZLAesUserKeyRestResponse extends RestResponseBase {
	public GetZLAesUserKeyResponse response;

	public GetZLAesUserKeyRestResponse() {
	}

	public GetZLAesUserKeyResponse getResponse() {
		return this.response;
	}

	public void setResponse(GetZLAesUserKeyResponse response) {
		this.response = response;
	}

}
