/*
 * Wraps a GetPreviewInfoByPostIdResponse as the payload of a RestResponseBase reply. The field and
 * the accessors share the same value.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class GetPreviewInfoByPostIdRestResponse extends RestResponseBase{

	
public GetPreviewInfoByPostIdResponse response;

	public GetPreviewInfoByPostIdRestResponse() {
		
	}

	public GetPreviewInfoByPostIdResponse getResponse() {
		return response;
	}

	public void setResponse(GetPreviewInfoByPostIdResponse response) {
		this.response = response;
	}
	
	
}
