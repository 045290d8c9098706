/*
 * Wraps an AllianceConfigResponse, which holds the tag and search flags, as the payload of a
 * RestResponseBase.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class GetAllianceConfigRestResponse extends RestResponseBase{

	public AllianceConfigResponse response;

	public GetAllianceConfigRestResponse() {
	}

	public AllianceConfigResponse getResponse() {
		return response;
	}

	public void setResponse(AllianceConfigResponse response) {
		this.response = response;
	}

}
