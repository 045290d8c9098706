/*
 * Response class extending RestResponseBase whose public response field, also exposed by getter
 * and setter, carries a ListDoorAuthResponse payload.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.ListDoorAuthResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminCreateAllAuthListRestResponse extends RestResponseBase {
	public ListDoorAuthResponse response;

	public ListDoorAuthResponse getResponse() {
		return response;
	}

	public void setResponse(ListDoorAuthResponse response) {
		this.response = response;
	}

}
