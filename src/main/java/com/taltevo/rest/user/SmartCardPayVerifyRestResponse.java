/*
 * Puts a SmartCardPayVerifyResponse inside the common RestResponseBase envelope, using one public
 * field with matching accessors.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class SmartCardPayVerifyRestResponse extends RestResponseBase {
	public SmartCardPayVerifyResponse response;

	public SmartCardPayVerifyResponse getResponse() {
		return response;
	}

	public void setResponse(SmartCardPayVerifyResponse response) {
		this.response = response;
	}
	
}
