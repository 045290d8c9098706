/*
 * REST envelope whose response field carries a DoorAccessDTO, null until it is assigned.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ConnectingRestResponse extends RestResponseBase {

	public DoorAccessDTO response;

	public DoorAccessDTO getResponse() {
		return response;
	}

	public void setResponse(DoorAccessDTO response) {
		this.response = response;
	}

	
	
}
