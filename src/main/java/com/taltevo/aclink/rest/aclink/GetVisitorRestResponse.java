/*
 * Response envelope wrapping a GetVisitorResponse; the field is public, so it can be set directly
 * or through setResponse.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetVisitorRestResponse extends RestResponseBase {
	public GetVisitorResponse response;

	public GetVisitorRestResponse() {
	}

	public GetVisitorResponse getResponse() {
		return this.response;
	}

	public void setResponse(GetVisitorResponse response) {
		this.response = response;
	}

}
