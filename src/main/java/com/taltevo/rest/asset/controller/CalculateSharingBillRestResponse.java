/*
 * Response envelope extending RestResponseBase whose payload type is GetSharingBillByIdResponse
 * rather than a type of its own; the field is public and also has accessors.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.sharingbill.GetSharingBillByIdResponse;

public class CalculateSharingBillRestResponse extends RestResponseBase { 
	
    public GetSharingBillByIdResponse response;

	public GetSharingBillByIdResponse getResponse() {
		return response;
	}

	public void setResponse(GetSharingBillByIdResponse response) {
		this.response = response;
	}
}
