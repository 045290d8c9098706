/*
 * Wraps a GetRentalOrderInfoResponse as the payload of a RestResponseBase reply. The field and the
 * accessors share the same value.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class GetActivityReataInfoRestResponse extends RestResponseBase{
	
	public GetRentalOrderInfoResponse response;
	
	public GetActivityReataInfoRestResponse() {
		
	}

	public GetRentalOrderInfoResponse getResponse() {
		return response;
	}

	public void setResponse(GetRentalOrderInfoResponse response) {
		this.response = response;
	}
	
}
