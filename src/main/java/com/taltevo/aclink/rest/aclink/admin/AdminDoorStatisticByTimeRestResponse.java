/*
 * Response class carrying a DoorStatisticByTimeResponse payload in addition to RestResponseBase,
 * held in a public field with matching getter and setter.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.DoorStatisticByTimeResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminDoorStatisticByTimeRestResponse extends RestResponseBase {
	public DoorStatisticByTimeResponse response;

	public DoorStatisticByTimeResponse getResponse() {
		return response;
	}

	public void setResponse(DoorStatisticByTimeResponse response) {
		this.response = response;
	}

}
