/*
 * Response type whose response field carries a DoorMessage payload, in addition to whatever
 * RestResponseBase holds.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class WifiMgmtRestResponse extends RestResponseBase {

	public DoorMessage response;

	public DoorMessage getResponse() {
		return response;
	}

	public void setResponse(DoorMessage response) {
		this.response = response;
	}

}
