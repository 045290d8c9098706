/*
 * Response class extending RestResponseBase with a GetOwnerLogoResponse payload, held in a public
 * field that getResponse and setResponse read and write.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.GetOwnerLogoResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminGetOwnerLogoRestResponse extends RestResponseBase {
	public GetOwnerLogoResponse response;

	public GetOwnerLogoResponse getResponse() {
		return response;
	}

	public void setResponse(GetOwnerLogoResponse response) {
		this.response = response;
	}

}
