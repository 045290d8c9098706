/*
 * Response envelope that carries a GetVisitorResponse payload on top of RestResponseBase;
 * GetVisitorRestResponse uses the same payload type in a separate class.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetVisitorPhoneRestResponse extends RestResponseBase {
	public GetVisitorResponse response;

	public GetVisitorPhoneRestResponse() {
	}

	public GetVisitorResponse getResponse() {
		return this.response;
	}

	public void setResponse(GetVisitorResponse response) {
		this.response = response;
	}

}
