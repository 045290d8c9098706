/*
 * Wraps a GetPayStatusResponse as the payload of a RestResponseBase reply. The field and the
 * accessors share the same value.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class GetPayStatusRestResponse extends RestResponseBase{
	
	public GetPayStatusResponse response;
	
	public GetPayStatusRestResponse() {
		
	}

	public GetPayStatusResponse getResponse() {
		return response;
	}

	public void setResponse(GetPayStatusResponse response) {
		this.response = response;
	}
	
}
