/*
 * Adds a ListDoorAuthResponse payload to RestResponseBase, readable directly from the public field
 * or through getResponse and setResponse.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.ListDoorAuthResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminCreateAuthListRestResponse extends RestResponseBase {
	public ListDoorAuthResponse response;

	public ListDoorAuthResponse getResponse() {
		return response;
	}

	public void setResponse(ListDoorAuthResponse response) {
		this.response = response;
	}

}
