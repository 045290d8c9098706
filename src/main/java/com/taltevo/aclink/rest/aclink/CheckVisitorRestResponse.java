/*
 * REST envelope carrying a GetVisitorResponse as its payload, which is null until it is assigned
 * through the field or setResponse.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class CheckVisitorRestResponse extends RestResponseBase {

	public GetVisitorResponse response;

	public GetVisitorResponse getResponse() {
		return response;
	}

	public void setResponse(GetVisitorResponse response) {
		this.response = response;
	}

	
}
