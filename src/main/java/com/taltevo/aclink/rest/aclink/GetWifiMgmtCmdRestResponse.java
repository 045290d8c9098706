/*
 * Response envelope whose payload is a DoorMessage, added to the fields it inherits from
 * RestResponseBase.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetWifiMgmtCmdRestResponse extends RestResponseBase {
	public DoorMessage response;

	public GetWifiMgmtCmdRestResponse() {
	}

	public DoorMessage getResponse() {
		return this.response;
	}

	public void setResponse(DoorMessage response) {
		this.response = response;
	}

}
