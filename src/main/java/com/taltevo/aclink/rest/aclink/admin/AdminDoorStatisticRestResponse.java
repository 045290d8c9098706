/*
 * Response class extending RestResponseBase with a DoorStatisticResponse payload, held in a public
 * field that its getter and setter share.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.DoorStatisticResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminDoorStatisticRestResponse extends RestResponseBase {
	public DoorStatisticResponse response;

	public DoorStatisticResponse getResponse() {
		return response;
	}

	public void setResponse(DoorStatisticResponse response) {
		this.response = response;
	}

}
