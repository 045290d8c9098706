/*
 * Wraps a GetOptionalServiceTypesResponse as the payload of a RestResponseBase subclass. The
 * payload stays null until setResponse is called or the public field is assigned.
 */
package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

public class GetOptionalServiceTypesRestResponse extends RestResponseBase {
	public GetOptionalServiceTypesResponse response;

	public GetOptionalServiceTypesRestResponse() {
		super();
	}

	public GetOptionalServiceTypesResponse getResponse() {
		return response;
	}

	public void setResponse(GetOptionalServiceTypesResponse response) {
		this.response = response;
	}
	
	
}
