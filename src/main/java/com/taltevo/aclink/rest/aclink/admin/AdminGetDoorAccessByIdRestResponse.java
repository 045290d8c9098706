/*
 * Response class extending RestResponseBase with a DoorAccessDTO payload, stored in a public field
 * with matching getter and setter.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.rest.RestResponseBase;

public class AdminGetDoorAccessByIdRestResponse extends RestResponseBase {
	public DoorAccessDTO response;

	public DoorAccessDTO getResponse() {
		return response;
	}

	public void setResponse(DoorAccessDTO response) {
		this.response = response;
	}

}
