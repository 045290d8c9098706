/*
 * Adds one CheckUserAuthsResponse payload to RestResponseBase; getResponse returns whatever
 * setResponse last stored, or null before any call.
 */
package com.taltevo.rest.paymentauths;

import com.taltevo.rest.RestResponseBase;

public class CheckUserAuthsRestResponse extends RestResponseBase {

    private CheckUserAuthsResponse response;

    public CheckUserAuthsRestResponse() {
    }

	public CheckUserAuthsResponse getResponse() {
		return response;
	}

	public void setResponse(CheckUserAuthsResponse response) {
		this.response = response;
	}
	
}
