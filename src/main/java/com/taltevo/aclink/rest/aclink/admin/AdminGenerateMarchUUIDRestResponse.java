/*
 * Extends RestResponseBase with a CreateMarchUUIDResponse payload, stored in a public response
 * field that is also read and written through getter and setter.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.CreateMarchUUIDResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminGenerateMarchUUIDRestResponse extends RestResponseBase {
	public CreateMarchUUIDResponse response;

	public CreateMarchUUIDResponse getResponse() {
		return response;
	}

	public void setResponse(CreateMarchUUIDResponse response) {
		this.response = response;
	}

}
