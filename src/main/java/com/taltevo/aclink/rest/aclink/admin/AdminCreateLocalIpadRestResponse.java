/*
 * Response class extending RestResponseBase with a CreateLocalIpadResponse payload, held in a
 * public field that getResponse and setResponse read and write.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.CreateLocalIpadResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminCreateLocalIpadRestResponse extends RestResponseBase {
	public CreateLocalIpadResponse response;

	public CreateLocalIpadResponse getResponse() {
		return response;
	}

	public void setResponse(CreateLocalIpadResponse response) {
		this.response = response;
	}

}
