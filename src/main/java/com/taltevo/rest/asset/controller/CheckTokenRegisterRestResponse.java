/*
 * Response envelope extending RestResponseBase whose payload is a boxed Boolean, so it can be null
 * as well as true or false.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;

public class CheckTokenRegisterRestResponse extends RestResponseBase{
	public Boolean response;

	public Boolean getResponse() {
		return response;
	}

	public void setResponse(Boolean response) {
		this.response = response;
	}
}
