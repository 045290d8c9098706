/*
 * Wraps a ListDoorAccessResponse in a RestResponseBase reply, and the payload is the general door
 * access list type, not a type of its own.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.ListDoorAccessResponse;

public class AclinkListWelcomeDoorAccessRestResponse extends RestResponseBase {

	public ListDoorAccessResponse response;

	public ListDoorAccessResponse getResponse() {
		return response;
	}

	public void setResponse(ListDoorAccessResponse response) {
		this.response = response;
	}

}
