/*
 * Adds a DoorStatisticEhResponse payload to RestResponseBase, kept in a public response field that
 * getResponse and setResponse also access.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.DoorStatisticEhResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminDoorStatisticEhRestResponse extends RestResponseBase {
	public DoorStatisticEhResponse response;

	public DoorStatisticEhResponse getResponse() {
		return response;
	}

	public void setResponse(DoorStatisticEhResponse response) {
		this.response = response;
	}

}
