/*
 * Wraps a CheckVipPhoneResponse in a RestResponseBase reply through one public response field with
 * a plain getter and setter.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.CheckVipPhoneResponse;

public class AclinkCheckVipPhoneRestResponse extends RestResponseBase {

	public CheckVipPhoneResponse response;

	public CheckVipPhoneResponse getResponse() {
		return response;
	}

	public void setResponse(CheckVipPhoneResponse response) {
		this.response = response;
	}
	
}
