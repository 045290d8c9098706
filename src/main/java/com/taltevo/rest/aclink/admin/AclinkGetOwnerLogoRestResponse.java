/*
 * Wraps a GetOwnerLogoResponse in a RestResponseBase reply through one public response field with
 * a plain getter and setter.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.GetOwnerLogoResponse;

public class AclinkGetOwnerLogoRestResponse extends RestResponseBase {

	public GetOwnerLogoResponse response;

	public GetOwnerLogoResponse getResponse() {
		return response;
	}

	public void setResponse(GetOwnerLogoResponse response) {
		this.response = response;
	}
}
