/*
 * Response envelope extending RestResponseBase that wraps a FindUserInfoForPaymentResponse; the
 * public field and the accessors share one reference, with no copying or validation.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.FindUserInfoForPaymentResponse;

public class FindUserInfoForPaymentRestResponse extends RestResponseBase{
	public FindUserInfoForPaymentResponse response;

	public FindUserInfoForPaymentResponse getResponse() {
		return response;
	}

	public void setResponse(FindUserInfoForPaymentResponse response) {
		this.response = response;
	}
	
}
